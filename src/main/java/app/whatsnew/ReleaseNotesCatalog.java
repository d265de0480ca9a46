package app.whatsnew;

import W.R0_2;

import java.util.ArrayList;
import java.util.Map;

import p0.U_2;
import p0.u_2;

import v0.F_2;

public abstract class ReleaseNotesCatalog {
    /**
     * Map keyed by version code; each key repeats the versionCode of its notes.
     */
    public static final Object releases;

    static {
        a4.l_2 v10016 = new a4.l_2(10016, new ReleaseNotes("1.0.16", 10016, b4.m_2.h0(new ReleaseHighlight[]{new ReleaseHighlight(k2.a_2.t(), 2131756106), new ReleaseHighlight(k2.a_2.t(), 2131756105), new ReleaseHighlight(P.e_2.H(), 2131756103), new ReleaseHighlight(P.f_2.A(), 2131756111), new ReleaseHighlight(P.c_2.A(), 2131756108)})));
        a4.l_2 v10017 = new a4.l_2(10017, new ReleaseNotes("1.0.17", 10017, P.e_2.P(new ReleaseHighlight(P.f_2.A(), 2131756113))));
        a4.l_2 v10018 = new a4.l_2(10018, new ReleaseNotes("1.0.18", 10018, P.e_2.P(new ReleaseHighlight(P.f_2.A(), 2131756112))));

        // The beach icon is built once and then cached
        v0.e_2 beachAccess = R4.l_2.f;
        // Only the first use builds the icon; later uses reuse the cached one, so all share a
        // single instance.
        if (beachAccess == null) {
            v0.d_2 builder = new v0.d_2("Filled.BeachAccess", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
            int fillType = F_2.a;
            long fillColor = u_2.b;
            U_2 fill = new U_2(fillColor);
            R0_2 path = new R0_2(2);
            path.i(13.127F, 14.56F);
            path.h(1.43F, -1.43F);
            path.h(6.44F, 6.443F);
            path.g(19.57F, 21.0F);
            path.b();
            path.i(17.42F, 8.83F);
            path.h(2.86F, -2.86F);
            path.d(-3.95F, -3.95F, -10.35F, -3.96F, -14.3F, -0.02F);
            path.d(3.93F, -1.3F, 8.31F, -0.25F, 11.44F, 2.88F);
            path.b();
            path.i(5.95F, 5.98F);
            path.d(-3.94F, 3.95F, -3.93F, 10.35F, 0.02F, 14.3F);
            path.h(2.86F, -2.86F);
            path.c(5.7F, 14.29F, 4.65F, 9.91F, 5.95F, 5.98F);
            path.b();
            path.i(5.97F, 5.96F);
            path.h(-0.01F, 0.01F);
            path.d(-0.38F, 3.01F, 1.17F, 6.88F, 4.3F, 10.02F);
            path.h(5.73F, -5.73F);
            path.d(-3.13F, -3.13F, -7.01F, -4.68F, -10.02F, -4.3F);
            path.b();
            v0.d_2.a(builder, path.d, 0, fill);
            beachAccess = builder.b();
            R4.l_2.f = beachAccess;
        }

        a4.l_2 v10019 = new a4.l_2(10019, new ReleaseNotes("1.0.19", 10019, b4.m_2.h0(new ReleaseHighlight[]{new ReleaseHighlight(P.d_2.z(), 2131756107), new ReleaseHighlight(P.c_2.A(), 2131756115), new ReleaseHighlight(P.b_2.s(), 2131756102), new ReleaseHighlight(k2.a_2.t(), 2131756100), new ReleaseHighlight(P.g_2.y(), 2131756110), new ReleaseHighlight(P.b_2.r(), 2131756099), new ReleaseHighlight(beachAccess, 2131756114), new ReleaseHighlight(z0.c_2.u(), 2131756109), new ReleaseHighlight(P.b_2.t(), 2131756104), new ReleaseHighlight(P.e_2.H(), 2131756101), new ReleaseHighlight(k2.a_2.w(), 2131756097), new ReleaseHighlight(R4.d_2.w(), 2131756098)})));
        // Order of the entries here sets the map's iteration order.
        releases = b4.C_2.N(new a4.l_2[]{v10016, v10017, v10018, v10019});
    }

    // Notes for version code 10020, else for the version picked from the earlier ones.
    public static ReleaseNotes getCurrentNotes() {
        // An exact entry for 10020 is returned first, before any fallback search.
        ReleaseNotes notes = (ReleaseNotes) ((Map) releases).get(10020);
        if (notes != null) {
            return notes;
        }
        Iterable keys = ((Map) releases).keySet();
        ArrayList eligible = new ArrayList();
        for (Object key : keys) {
            Integer codeObj = (Integer) key;
            // Only codes below 10020 are kept; higher codes are never used as a fallback.
            if (codeObj.intValue() < 10020) {
                eligible.add(key);
            }
        }
        // Picks one of the lower codes; if there are none, the method returns null.
        Integer lowerBound = (Integer) b4.l_2.H0(eligible);
        if (lowerBound != null) {
            return (ReleaseNotes) ((Map) releases).get(Integer.valueOf(lowerBound.intValue()));
        }
        return null;
    }
}
