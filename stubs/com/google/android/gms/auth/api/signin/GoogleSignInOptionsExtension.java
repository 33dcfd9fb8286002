// Stand-in for Google Sign-In (com.google.android.gms:play-services-auth): no account is ever signed in.
package com.google.android.gms.auth.api.signin;

public interface GoogleSignInOptionsExtension {
}
