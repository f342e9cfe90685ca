/*
 * Defers one of four GroupRepositoryImpl operations that each take two strings. The repository,
 * both strings and an index are captured at construction, and invoke calls the chosen static
 * repository method with them and returns its result.
 */
package unnamed;

import com.bellenor.sdk.data.repository.GroupRepositoryImpl;

import kotlin.jvm.functions.Function0;

public final class GroupRepositoryFunction0 implements Function0 {

    public final String firstValue;
    public final String secondValue;

    public final GroupRepositoryImpl repository;

    public final int index;

    public GroupRepositoryFunction0(GroupRepositoryImpl groupRepositoryImpl, String firstValue, String secondValue, int index) {
        this.index = index;
        this.repository = groupRepositoryImpl;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Each branch passes the same two strings in the same order, firstValue before
        // secondValue, so swapping them at construction swaps them in every operation.
        String secondValue = this.secondValue;
        String firstValue = this.firstValue;
        GroupRepositoryImpl groupRepositoryImpl = this.repository;
        switch (this.index) {
            case 0:
                return GroupRepositoryImpl.firstStringPairTask(groupRepositoryImpl, firstValue, secondValue);
            case 1:
                return GroupRepositoryImpl.secondStringPairTask(groupRepositoryImpl, firstValue, secondValue);
            case 2:
                return GroupRepositoryImpl.thirdStringPairTask(groupRepositoryImpl, firstValue, secondValue);
            // Indexes outside 0 to 2 all run the fourth operation.
            default:
                return GroupRepositoryImpl.fourthStringPairTask(groupRepositoryImpl, firstValue, secondValue);
        }
    }
}
