/* Stand-in for Firebase Auth's delete-user request. */
package com.google.android.gms.internal.firebase_auth_api;

public class DeleteUserRequest extends AuthRequest {
}
