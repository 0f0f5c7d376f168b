package jose;

import com.nimbusds.jose.JWSAlgorithm;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Base of the RSA signer.
 *
 * <p>Supports the following JWS algorithms:
 *
 * <ul>
 *   <li>{@link JWSAlgorithm#RS256}
 *   <li>{@link JWSAlgorithm#RS384}
 *   <li>{@link JWSAlgorithm#RS512}
 *   <li>{@link JWSAlgorithm#PS256}
 *   <li>{@link JWSAlgorithm#PS384}
 *   <li>{@link JWSAlgorithm#PS512}
 * </ul>
 */
public abstract class RsaSignerBase extends AnalyticsTracker {

    /** The supported JWS algorithms by the RSA signer. */
    public static final Set JWS_ALGORITHMS;

    static {
        // Insertion order is kept, so the three RS variants iterate before the three PS variants.
        Set algs = new LinkedHashSet();
        algs.add(JWSAlgorithm.RS256);
        algs.add(JWSAlgorithm.RS384);
        algs.add(JWSAlgorithm.RS512);
        algs.add(JWSAlgorithm.PS256);
        algs.add(JWSAlgorithm.PS384);
        algs.add(JWSAlgorithm.PS512);
        // Read-only view, so holders of this shared static set cannot change it.
        JWS_ALGORITHMS = Collections.unmodifiableSet(algs);
    }

    /**
     * Creates a new RSA signer.
     */
    protected RsaSignerBase() {

        // Every subclass hands this same six-algorithm set to the parent constructor.
        super(JWS_ALGORITHMS);
    }
}
