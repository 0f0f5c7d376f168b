package profile;

/**
 * The view-model key of AddressLevelViewModel: its entry in the activity component's key map, which tells Hilt's
 * view-model factory that the class is created by the component.
 */
public final class ProfileViewModelKey {
  private ProfileViewModelKey() {
  }

  public static boolean provide() {
    return true;
  }
}
