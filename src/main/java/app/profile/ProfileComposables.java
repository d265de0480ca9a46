/*
 * Holds six static e0.b_2 values, each built once at class load from its own int constant, one
 * shared lambda instance and false. The lambdas are the static instances of ProfileScreenLambda
 * and TextButtonContent, so every field refers to an object that already exists elsewhere.
 */
package app.profile;

public abstract class ProfileComposables {
    public static final e0.b_2 topBarLambda;
    public static final e0.b_2 contentLambda;
    public static final e0.b_2 footerLambda;
    public static final e0.b_2 dialogLambda;
    public static final e0.b_2 sheetLambda;
    public static final e0.b_2 emptyStateLambda;

    static {
        ProfileScreenLambda screenLambda = ProfileScreenLambda.iconContent;
        TextButtonContent textButtonContent = TextButtonContent.primary;
        TextButtonContent textButtonContent2 = TextButtonContent.secondary;
        ProfileScreenLambda screenLambda2 = ProfileScreenLambda.styledTextContent;
        ProfileScreenLambda screenLambda3 = ProfileScreenLambda.plainTextContent;
        ProfileScreenLambda screenLambda4 = ProfileScreenLambda.alternateTextContent;

        // The fields are final and assigned only in this block, so every caller sees the same six
        // objects for the life of the class.
        topBarLambda = new e0.b_2(-1786876722, screenLambda, false);
        contentLambda = new e0.b_2(837006569, textButtonContent, false);
        footerLambda = new e0.b_2(927066859, textButtonContent2, false);
        dialogLambda = new e0.b_2(-705274256, screenLambda2, false);
        sheetLambda = new e0.b_2(1375834113, screenLambda3, false);
        emptyStateLambda = new e0.b_2(1134136800, screenLambda4, false);
    }
}
