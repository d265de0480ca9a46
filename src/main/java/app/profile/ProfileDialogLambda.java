/*
 * A two-argument callback that forwards a captured title, message and i0.o_2 value to one of three
 * functions chosen by variant. It passes along the first argument and an int derived from flags.
 */
package app.profile;

public final class ProfileDialogLambda implements n4.e_2 {
    public final String title;
    public final String message;
    public final i0.o_2 icon;
    public final int flags;
    public final int variant;

    public ProfileDialogLambda(String str, String str2, i0.o_2 modifierChain, int i, int i2) {
        this.variant = i2;
        this.title = str;
        this.message = str2;
        this.icon = modifierChain;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        W.p_2 composer = (W.p_2) obj;
        ((Integer) obj2).getClass();
        // Variant 0 calls BrowseScreen.SectionTitle, 1 calls P.d_2.h, and 2 or any other value
        // calls P.c_2.f, all with the same arguments.
        switch (this.variant) {
            case 0:
                // flags | 1 sets the lowest bit before W.d_2.Z receives it, so flags 6 becomes 7
                // and flags 7 stays 7.
                int changed = W.d_2.Z(this.flags | 1);
                String str = this.message;
                i0.o_2 modifierChain = this.icon;

                BrowseScreen.SectionTitle(this.title, str, modifierChain, composer, changed);
                return a4.G_2.a;
            case 1:
                int changed2 = W.d_2.Z(this.flags | 1);
                String str2 = this.message;
                i0.o_2 modifierChainChain = this.icon;

                P.d_2.h(this.title, str2, modifierChainChain, composer, changed2);
                return a4.G_2.a;
            case 2:
                int changed3 = W.d_2.Z(this.flags | 1);
                String str3 = this.message;
                i0.o_2 modifierChainChain2 = this.icon;

                P.c_2.f(this.title, str3, modifierChainChain2, composer, changed3);
                return a4.G_2.a;
            default:
                int changed4 = W.d_2.Z(this.flags | 1);
                String str4 = this.message;
                i0.o_2 modifierChainChain3 = this.icon;

                P.c_2.f(this.title, str4, modifierChainChain3, composer, changed4);
                return a4.G_2.a;
        }
    }
}
