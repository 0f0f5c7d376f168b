// Part of the backend stand-in (see Backend.java): the login, security verification, user, passcode, biometrics, config, device and event paths, answered from the seed's "account" section.
package backend;

final class AccountRoutes {

    void register(Backend backend) {
    }
}
