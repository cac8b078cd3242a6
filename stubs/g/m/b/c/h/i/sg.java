/* Stand-in for Firebase Auth's delete-user request (minified name). */
package g.m.b.c.h.i;

public class sg extends uj {
}
