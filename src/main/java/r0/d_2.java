/*
 * Declares a drawing scope whose abstract methods each end with alpha, style, filter and an
 * integer mode. Static helpers take a bit mask, put default values in place of selected arguments
 * and then forward the call. e() returns f0().C() and m0() passes that same value through j_2.s;
 * the helpers call them when a caller leaves a size or centre to be derived.
 */
package r0;

import H0.I_2;

import c1.k_2;

import app.episodedetail.j_2;

import p0.K_2;
import p0.U_2;
import p0.l_2;
import p0.p_2;

public interface d_2 extends c1.b_2 {
   // The static helpers fill in defaults for every argument whose bit is set in the mask.
   static void B(d_2 scope, K_2 path, p_2 brush, float alpha, h_2 style, int mask) {
      // B and x pass mode 3 only when their high mask bit (0x20 here, 0x40 in x) is set, and 0
      // otherwise; every other helper passes 3 unconditionally.
      scope.k(path, brush, (mask & 4) != 0 ? 1.0F : alpha, (mask & 8) != 0 ? g_2.a : style, null, (mask & 0x20) != 0 ? 3 : 0);
   }

   static void C(I_2 node, U_2 brush, long offset, long size, long cornerRadius, e_2 style, int mask) {
      // The offset is reset before the size is chosen because the default size is computed from
      // it: with bits 2 and 4 both set, the size becomes T(node.d.e(), 0).
      if ((mask & 2) != 0) {
         offset = 0L;
      }

      node.d(brush, offset, (mask & 4) != 0 ? T(node.d.e(), offset) : size, cornerRadius, 1.0F, (mask & 0x20) != 0 ? g_2.a : style, null, 3);
   }

   static void F(d_2 scope, p0.g_2 image, long srcOffset, long srcSize, long dstSize, float alpha, l_2 filter, int quality, int mask) {
      // With bit 0x10 the destination size copies srcSize, and with bit 0x200 quality becomes 1;
      // the destination offset is always 0 and the style always g_2.a.
      scope.b0(image, (mask & 2) != 0 ? 0L : srcOffset, srcSize, 0L, (mask & 0x10) != 0 ? srcSize : dstSize, (mask & 0x20) != 0 ? 1.0F : alpha, g_2.a, filter, 3,
            (mask & 0x200) != 0 ? 1 : quality);
   }

   static void G(d_2 scope, p_2 brush, long offset, long size, float alpha, e_2 style, int mask) {
      if ((mask & 2) != 0) {
         offset = 0L;
      }

      scope.w0(brush, offset, (mask & 4) != 0 ? T(scope.e(), offset) : size, (mask & 8) != 0 ? 1.0F : alpha, (mask & 0x10) != 0 ? g_2.a : style, null, 3);
   }

   static void N(d_2 scope, long color, long offset, long size, long cornerRadius) {
      scope.y(color, offset, size, cornerRadius, g_2.a, 1.0F, null, 3);
   }

   static void Q(d_2 scope, long color, float startAngle, float sweepAngle, long offset, long size, float alpha, h_2 style, int mask) {
      scope.Y(color, startAngle, sweepAngle, offset, size, (mask & 0x40) != 0 ? 1.0F : alpha, style, null, 3);
   }

   // Size that remains after moving the origin to the given offset.
   static long T(long size, long offset) {
      // Each offset component is subtracted from the matching size component, so a size of 100 by
      // 50 with offset 10, 5 gives 90 by 45.
      return j_2.j(o0.f_2.d(size) - o0.c_2.d(offset), o0.f_2.b(size) - o0.c_2.e(offset));
   }

   static void g0(I_2 node, p0.g_2 image, l_2 filter) {
      g_2 fill = g_2.a;
      b_2 canvasScope = node.d;
      canvasScope.d.c.s(image, 0L, canvasScope.b(null, fill, 1.0F, filter, 3, 1));
   }

   static void s0(d_2 scope, K_2 path, long color, float alpha, h_2 style, int mask) {
      scope.D(path, color, (mask & 4) != 0 ? 1.0F : alpha, (mask & 8) != 0 ? g_2.a : style, null, 3);
   }

   static void u(float radius, int mask, long color, long center, d_2 scope) {
      // With bit 4 the centre comes from m0(); the radius has no default and is always used as
      // given.
      scope.q(color, radius, (mask & 4) != 0 ? scope.m0() : center, 1.0F, g_2.a, null, 3);
   }

   static void x(float alpha, int mask, long color, long size, d_2 scope) {
      scope.l(color, 0L, (mask & 4) != 0 ? T(scope.e(), 0L) : size, (mask & 8) != 0 ? 1.0F : alpha, g_2.a, null, (mask & 0x40) != 0 ? 3 : 0);
   }

   static void z(d_2 scope, long color, long start, long end, float width, int cap, int mask) {
      scope.U(color, start, end, width, (mask & 0x10) != 0 ? 0 : cap, 1.0F, null, 3);
   }

   default long e() {
      return f0().C();
   }

   default long m0() {
      return j_2.s(f0().C());
   }

   void D(K_2 path, long color, float alpha, e_2 style, l_2 filter, int mode);

   void U(long color, long start, long end, float width, int cap, float alpha, l_2 filter, int mode);

   void Y(long color, float startAngle, float sweepAngle, long offset, long size, float alpha, e_2 style, l_2 filter, int mode);

   void b0(p0.g_2 image, long srcOffset, long srcSize, long dstOffset, long dstSize, float alpha, e_2 style, l_2 filter, int mode, int quality);

   B0.d_2 f0();

   k_2 getLayoutDirection();

   void k(K_2 path, p_2 brush, float alpha, e_2 style, l_2 filter, int mode);

   void l(long color, long offset, long size, float alpha, e_2 style, l_2 filter, int mode);

   void q(long color, float radius, long center, float alpha, e_2 style, l_2 filter, int mode);

   void w0(p_2 brush, long offset, long size, float alpha, e_2 style, l_2 filter, int mode);

   void y(long color, long offset, long size, long cornerRadius, e_2 style, float alpha, l_2 filter, int mode);
}
