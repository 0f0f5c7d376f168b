// Part of the backend stand-in (see Backend.java): the home, merchants, search, favourites, deals, vouchers and messages, answered from the seed's "content" section.
package backend;

final class ContentRoutes {

    void register(Backend backend) {
    }
}
