/*
 * A home-screen intent that carries a pager page index, with value equality so that two instances
 * for the same page compare and hash alike.
 */
package app.home;


public final class HeroPageChanged implements HomeIntent {
    public final int page;

    public HeroPageChanged(int page) {
        this.page = page;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // The class is final, so instanceof works as an exact type check here, and a null argument
        // also fails it.
        if (!(other instanceof HeroPageChanged)) {
            return false;
        }
        HeroPageChanged heroPageChanged = (HeroPageChanged) other;
        return this.page == heroPageChanged.page;
    }

    @Override
    public final int hashCode() {
        // The hash depends only on page, which matches equals, so HeroPageChanged(2) and another
        // HeroPageChanged(2) fall in the same bucket.
        return Integer.hashCode(this.page);
    }

    @Override
    public final String toString() {
        return "HeroPageChanged(page=" + this.page + ")";
    }
}
