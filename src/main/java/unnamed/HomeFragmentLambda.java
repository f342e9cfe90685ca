/*
 * Zero-argument action bound to a HomeFragment that runs one of three static HomeFragment banner
 * methods, chosen by the index.
 */
package unnamed;

import com.bellenor.view.fragments.HomeFragment;

import kotlin.jvm.functions.Function0;

public final class HomeFragmentLambda implements Function0 {
    public final int switchIndex;
    public final HomeFragment fragment;

    public HomeFragmentLambda(HomeFragment homeFragment, int index) {
        this.switchIndex = index;
        this.fragment = homeFragment;
    }

    @Override
    public final Object invoke() {
        int index = this.switchIndex;
        HomeFragment homeFragment = this.fragment;
        // 0 calls postBannerLayout, 1 calls openDiscoverFromBanner, and any other value calls
        // closeDiscoverBanner.
        switch (index) {
            case 0:
                return HomeFragment.postBannerLayout(homeFragment);
            case 1:
                return HomeFragment.openDiscoverFromBanner(homeFragment);
            default:
                return HomeFragment.closeDiscoverBanner(homeFragment);
        }
    }
}
