/*
 * Stand-in for the support library's Fragment type, for the build only: arouter-compiler 1.5.2 looks this type
 * up while it processes @Route and fails when it is missing. Nothing in the app uses it (the app is on AndroidX).
 */
package android.support.v4.app;

public class Fragment {
}
