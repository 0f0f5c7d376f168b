package rewards;

/**
 * The view-model key of BillsIdViewModel: its entry in the activity component's key map, which tells Hilt's
 * view-model factory that the class is created by the component.
 */
public final class RewardsViewModelKey {
  private RewardsViewModelKey() {
  }

  public static boolean provide() {
    return true;
  }
}
