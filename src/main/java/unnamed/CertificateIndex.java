/*
 * Indexes X.509 certificates by subject name and finds, for a given certificate, an indexed
 * certificate whose public key verifies its signature. The constructor fills a map from subject
 * principal to an insertion-ordered set of certificates. findIssuer uses the certificate's issuer
 * name as the key into that map. equals and hashCode depend only on that map.
 */
package unnamed;

import java.security.cert.X509Certificate;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Set;

import javax.security.auth.x500.X500Principal;

/**
 * An in-memory index of X.509 certificates keyed by their subject names.
 */
public final class CertificateIndex implements IssuerSource {

    /**
     * Although named for issuers, the keys are the subject principals of the indexed certificates;
     * findIssuer matches a certificate's issuer name against them.
     */
    public final LinkedHashMap<X500Principal, Set<X509Certificate>> issuerToCertificates
            = new LinkedHashMap<X500Principal, Set<X509Certificate>>();

    /**
     * Certificates that share a subject go into one set in the order given. An equal certificate
     * passed twice is stored once because the set is a LinkedHashSet.
     */
    public CertificateIndex(X509Certificate... certificates) {
        for (X509Certificate certificate : certificates) {
            final X500Principal subject = certificate.getSubjectX500Principal();
            Set<X509Certificate> certificatesForThisSubject = issuerToCertificates.get(subject);
            if (certificatesForThisSubject == null) {
                certificatesForThisSubject = new LinkedHashSet<>();
                issuerToCertificates.put(subject, certificatesForThisSubject);
            }
            certificatesForThisSubject.add(certificate);
        }
    }

    // Implements IssuerSource.
    @Override
    public final X509Certificate findIssuer(X509Certificate certificate) {
        final X500Principal issuer = certificate.getIssuerX500Principal();
        final Set<X509Certificate> possibleIssuers = issuerToCertificates.get(issuer);
        // No indexed certificate has this subject, so nothing is tried.
        if (possibleIssuers == null) {
            return null;
        }
        for (X509Certificate possibleIssuer : possibleIssuers) {
            // Any exception from verify counts as a mismatch. If two candidates share the subject
            // and only the second holds the signing key, the first throws and the second is
            // returned.
            try {
                certificate.verify(possibleIssuer.getPublicKey());
                return possibleIssuer;
            } catch (Exception e) {
                // Keep going.
            }
        }
        // Reached when every candidate failed verification.
        return null;
    }

    @Override
    public final boolean equals(Object other) {
        return other == this ||
                other instanceof CertificateIndex &&
                        ((CertificateIndex) other).issuerToCertificates.equals(issuerToCertificates);
    }

    @Override
    public final int hashCode() {
        return issuerToCertificates.hashCode();
    }
}
