/*
 * Implements every method of p0.r_2 by throwing UnsupportedOperationException. An instance can be
 * passed wherever that type is required, but the first call on any of its methods fails, so
 * nothing is ever drawn or changed through it.
 */
package r0;

import B4.c0_2;

import p0.K_2;
import p0.r_2;

// Canvas that supports no operation at all.
public final class f_2 implements r_2 {
   @Override
   public final void a(float left, float top, float right, float bottom, float horizontal, float vertical, c0_2 paint) {
      throw new UnsupportedOperationException();
   }

   @Override
   public final void b(float x, float y) {
      throw new UnsupportedOperationException();
   }

   @Override
   public final void c(float degrees) {
      throw new UnsupportedOperationException();
   }

   @Override
   public final void e(float left, float top, float right, float bottom, c0_2 paint) {
      throw new UnsupportedOperationException();
   }

   @Override
   public final void f(long from, long to, c0_2 paint) {
      throw new UnsupportedOperationException();
   }

   /**
    * Methods without arguments, such as h, j, r and u, throw as well, so no call on this object
    * takes effect before it fails.
    */
   @Override
   public final void h() {
      throw new UnsupportedOperationException();
   }

   @Override
   public final void i(float radius, long center, c0_2 paint) {
      throw new UnsupportedOperationException();
   }

   @Override
   public final void j() {
      throw new UnsupportedOperationException();
   }

   @Override
   public final void k(p0.g_2 image, long srcOffset, long srcSize, long dstOffset, long dstSize, c0_2 paint) {
      throw new UnsupportedOperationException();
   }

   /**
    * The matrix array is neither read nor altered; the call fails at once.
    */
   @Override
   public final void l(float[] matrix) {
      throw new UnsupportedOperationException();
   }

   @Override
   public final void m(K_2 path, c0_2 paint) {
      throw new UnsupportedOperationException();
   }

   @Override
   public final void n(o0.d_2 rect, c0_2 paint) {
      throw new UnsupportedOperationException();
   }

   @Override
   public final void o(float left, float top, float right, float bottom, int op) {
      throw new UnsupportedOperationException();
   }

   @Override
   public final void p(float x, float y) {
      throw new UnsupportedOperationException();
   }

   @Override
   public final void q(K_2 path, int op) {
      throw new UnsupportedOperationException();
   }

   @Override
   public final void r() {
      throw new UnsupportedOperationException();
   }

   @Override
   public final void s(p0.g_2 image, long offset, c0_2 paint) {
      throw new UnsupportedOperationException();
   }

   @Override
   public final void t(float left, float top, float right, float bottom, float start, float sweep, c0_2 paint) {
      throw new UnsupportedOperationException();
   }

   @Override
   public final void u() {
      throw new UnsupportedOperationException();
   }
}
