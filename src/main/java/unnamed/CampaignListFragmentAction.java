/*
 * Wraps a campaign list fragment as a no-argument function that runs one of seven static list
 * actions on it, chosen by the kind fixed at construction. Whatever the action returns is handed
 * back to the caller.
 */
package unnamed;

import com.bellenor.view.fragments.fundraising.campaign.NewCampaignListFragment;

import kotlin.jvm.functions.Function0;

public final class CampaignListFragmentAction implements Function0 {
  @Override
  public Object invoke() {
      switch (kind) {
          case 0:
              return NewCampaignListFragment.firstListAction(fragment);

          case 1:
              return NewCampaignListFragment.secondListAction(fragment);

          case 2:
              return NewCampaignListFragment.thirdListAction(fragment);

          case 3:
              return NewCampaignListFragment.fourthListAction(fragment);

          case 4:
              return NewCampaignListFragment.fifthListAction(fragment);

          case 5:
              return NewCampaignListFragment.sixthListAction(fragment);

          // Default shares case 6, so any kind outside 0 to 5, for example 9, runs the seventh
          // action instead of failing.
          default:
          case 6:
              return NewCampaignListFragment.seventhListAction(fragment);
      }
  }

  // Selects which fragment callback is run.
  public final int kind;
  public final NewCampaignListFragment fragment;

  public CampaignListFragmentAction(final NewCampaignListFragment fragment, int kind) {
      this.kind = kind;
      this.fragment = fragment;

  }

}
