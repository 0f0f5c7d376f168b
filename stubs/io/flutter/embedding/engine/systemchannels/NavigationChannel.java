// Stand-in for Flutter's NavigationChannel (io.flutter.embedding.engine.systemchannels): tells Dart which
// route to open first. No Dart side runs here; the route is kept.
package io.flutter.embedding.engine.systemchannels;

public class NavigationChannel {
    private String initialRoute;

    public void setInitialRoute(String initialRoute) {
        this.initialRoute = initialRoute;
    }

    public String getInitialRoute() {
        return initialRoute;
    }
}
