package unnamed;

import androidx.compose.material3.NavigationItemKt;
import androidx.compose.ui.layout.Placeable;

import kotlin.jvm.functions.Function1;

public final class PlacementLambda2 implements Function1 {
    public final int caseIndex;
    public final Placeable firstPlaceable;
    /**
     * firstX and firstY belong to firstPlaceable, and each later placeable is followed by its own
     * pair; invoke() keeps that placeable, x, y order for all four.
     */
    public final int firstX;
    public final int firstY;
    public final Placeable secondPlaceable;
    public final int secondX;
    public final int secondY;
    public final Placeable thirdPlaceable;
    public final int thirdX;
    public final int thirdY;
    public final Placeable fourthPlaceable;
    public final int fourthX;
    public final int fourthY;

    /**
     * caseIndex is the last parameter here, after the twelve positional values, although it is the
     * first field.
     */
    public PlacementLambda2(Placeable firstPlaceable, int firstX, int firstY, Placeable secondPlaceable, int secondX, int secondY, Placeable thirdPlaceable, int thirdX, int thirdY, Placeable fourthPlaceable, int fourthX, int fourthY, int caseIndex) {
        this.caseIndex = caseIndex;
        this.firstPlaceable = firstPlaceable;
        this.firstX = firstX;
        this.firstY = firstY;
        this.secondPlaceable = secondPlaceable;
        this.secondX = secondX;
        this.secondY = secondY;
        this.thirdPlaceable = thirdPlaceable;
        this.thirdX = thirdX;
        this.thirdY = thirdY;
        this.fourthPlaceable = fourthPlaceable;
        this.fourthX = fourthX;
        this.fourthY = fourthY;
    }

    @Override
    public final Object invoke(Object arg) {
                switch (caseIndex) {
                               case 0: {
                        return 
               NavigationItemKt.c(
               firstPlaceable, firstX, firstY, secondPlaceable, secondX, secondY, thirdPlaceable, thirdX, thirdY, fourthPlaceable, fourthX, fourthY, (Placeable.PlacementScope) arg);

                               }

            default: {
                        return 
               NavigationItemKt.j(
               firstPlaceable, firstX, firstY, secondPlaceable, secondX, secondY, thirdPlaceable, thirdX, thirdY, fourthPlaceable, fourthX, fourthY, (Placeable.PlacementScope) arg);

                               }
        }
    }
}
