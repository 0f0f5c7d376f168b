package feature;

/**
 * The view-model key of KycCreditApplicationViewModel: its entry in the activity component's key map, which tells Hilt's
 * view-model factory that the class is created by the component.
 */
public final class FeatureViewModelKey {
  private FeatureViewModelKey() {
  }

  public static boolean provide() {
    return true;
  }
}
