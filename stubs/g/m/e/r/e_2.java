/* Stand-in for Firebase Auth's AuthResult (minified name). */
package g.m.e.r;

public class e_2 {
    public final s user;

    public e_2(s user) {
        this.user = user;
    }
}
