// Part of the backend stand-in (see Backend.java): the credit applications, KYC flows and submissions, document and liveness uploads, answered from the seed's "kyc" section.
package backend;

final class KycRoutes {

    void register(Backend backend) {
    }
}
