// Stand-in for Firebase Remote Config's realtime update (see FirebaseRemoteConfig); none comes here.
package com.google.firebase.remoteconfig;

public abstract class ConfigUpdate {
}
