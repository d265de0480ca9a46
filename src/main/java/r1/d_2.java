/*
 * Single-method interface whose d() result a_2 checks before each draw pass.
 */
package r1;

public interface d_2 {
   boolean d();
}
