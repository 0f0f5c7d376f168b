package jose;

import com.nimbusds.jose.JWEAlgorithm;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

import javax.crypto.SecretKey;

/**
 * Base of the RSA encrypter.
 *
 * <p>Supports the following JWE algorithms:
 *
 * <ul>
 *   <li>{@link JWEAlgorithm#RSA1_5}
 *   <li>{@link JWEAlgorithm#RSA_OAEP}
 *   <li>{@link JWEAlgorithm#RSA_OAEP_256}
 *   <li>{@link JWEAlgorithm#RSA_OAEP_384}
 *   <li>{@link JWEAlgorithm#RSA_OAEP_512}
 * </ul>
 */
public abstract class RsaEncrypterBase extends CommonBaseActivity {

    /** The supported encryption methods by the RSA encrypter. */
    public static final Set ENCRYPTION_METHODS = CameraPreviewView.ENCRYPTION_METHODS;

    /** The supported JWE algorithms by the RSA encrypter. */
    public static final Set JWE_ALGORITHMS;

    static {
        // LinkedHashSet keeps insertion order, so the set iterates in the order added below,
        // RSA1_5 first.
        Set algs = new LinkedHashSet();
        algs.add(JWEAlgorithm.RSA1_5);
        algs.add(JWEAlgorithm.RSA_OAEP);
        algs.add(JWEAlgorithm.RSA_OAEP_256);
        algs.add(JWEAlgorithm.RSA_OAEP_384);
        algs.add(JWEAlgorithm.RSA_OAEP_512);
        // Read-only view, so code sharing this static set cannot add or remove algorithms.
        JWE_ALGORITHMS = Collections.unmodifiableSet(algs);
    }

    /**
     * Creates a new RSA encrypter.
     *
     * @param key The secret key handed to the base provider.
     */
    protected RsaEncrypterBase(final SecretKey key) {

        // The methods passed here are the same set object exposed as ENCRYPTION_METHODS.
        super(JWE_ALGORITHMS, CameraPreviewView.ENCRYPTION_METHODS, key);
    }
}
