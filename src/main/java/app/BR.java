package app;

/**
 * Ids of the variables that the app's layout bindings observe and take through setVariable; _all (0) stands for
 * every field of an observed object.
 */
public class BR {
    public static final int _all = 0;
    public static final int billsViewModel = 1;
    public static final int bindingId = 2;
    public static final int favoriteViewModel = 3;
    public static final int homeViewModel = 4;
    public static final int id = 5;
    public static final int points = 6;
    public static final int value = 7;
    public static final int viewModel = 8;
    public static final int webViewModel = 9;
    public static final int verifyViewModel = 10;
}
