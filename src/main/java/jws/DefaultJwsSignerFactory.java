/*
 * Picks a JWS signer class by the header's algorithm and checks that the key's type matches that
 * algorithm family. Every signer it builds is given the provider from this factory's JCA context.
 * The supported algorithms are the union of the HMAC, RSA and EC lists, and any other algorithm is
 * rejected with an exception.
 */
package jws;

import com.nimbusds.jose.JOSEException;
import com.nimbusds.jose.JWSHeader;
import com.nimbusds.jose.KeyTypeException;
import com.nimbusds.jose.crypto.c_2;
import com.nimbusds.jose.crypto.d_2;
import com.nimbusds.jose.crypto.f_2;
import com.nimbusds.jose.g_2;
import com.nimbusds.jose.j_2;

import java.security.Key;
import java.security.interfaces.ECPublicKey;
import java.security.interfaces.RSAPublicKey;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

import javax.crypto.SecretKey;

import jca.JcaContext;

import jose.EcdsaSignerBase;
import jose.MacSignerBase;
import jose.RsaSignerBase;

public class DefaultJwsSignerFactory implements g_2 {
    /**
     * Insertion order is HMAC, then RSA, then EC. LinkedHashSet drops duplicates, and the
     * unmodifiable wrapper makes add or remove throw.
     */
    public static final Set SUPPORTED_ALGORITHMS;

    private final JcaContext jcaContext = new JcaContext();

    static {
        Set algs = new LinkedHashSet();
        algs.addAll(MacSignerBase.HMAC_ALGORITHMS);
        algs.addAll(RsaSignerBase.RSA_ALGORITHMS);
        algs.addAll(EcdsaSignerBase.EC_ALGORITHMS);
        SUPPORTED_ALGORITHMS = Collections.unmodifiableSet(algs);
    }


    @Override
    public JcaContext b() {
        return jcaContext;
    }


    public j_2 createJWSSigner(JWSHeader header, Key key)
            throws JOSEException {

        final j_2 signer;

        // Checked in HMAC, RSA, EC order, so an algorithm listed in more than one set takes the
        // first matching branch.
        if (MacSignerBase.HMAC_ALGORITHMS.contains(header.getAlgorithm())) {

            // isInstance(null) is false, so a null key raises KeyTypeException here, not
            // NullPointerException, and the same holds in the RSA and EC branches.
            if (!SecretKey.class.isInstance(key)) {
                throw new KeyTypeException(SecretKey.class);
            }

            SecretKey hmacKey = (SecretKey) key;

            signer = new d_2(hmacKey);


        } else if (RsaSignerBase.RSA_ALGORITHMS.contains(header.getAlgorithm())) {

            if (!RSAPublicKey.class.isInstance(key)) {
                throw new KeyTypeException(RSAPublicKey.class);
            }

            RSAPublicKey rsaKey = (RSAPublicKey) key;

            signer = new f_2(rsaKey);


        } else if (EcdsaSignerBase.EC_ALGORITHMS.contains(header.getAlgorithm())) {

            if (!ECPublicKey.class.isInstance(key)) {
                throw new KeyTypeException(ECPublicKey.class);
            }

            ECPublicKey ecPublicKey = (ECPublicKey) key;

            signer = new c_2(ecPublicKey);

        } else {

            // Reached for any algorithm outside all three lists, before any signer is built.
            throw new JOSEException("Unsupported JWS algorithm: " + header.getAlgorithm());
        }

        signer.b().setProvider(jcaContext.getProvider());

        return signer;
    }
}
