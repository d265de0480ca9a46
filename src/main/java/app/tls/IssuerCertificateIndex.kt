/*
 * Indexes CA certificates by subject name and, for a given certificate, returns the first indexed
 * CA whose public key verifies its signature. Certificates that share a subject keep their
 * insertion order without duplicates, and equality compares these groupings.
 */
package app.tls

import java.security.cert.X509Certificate
import java.util.LinkedHashSet
import javax.security.auth.x500.X500Principal

class IssuerCertificateIndex(vararg caCerts: X509Certificate) : CertificateIssuerResolver {
    private val issuersByPrincipal = caCerts
        .groupBy { it.subjectX500Principal }
        .mapValuesTo(linkedMapOf<X500Principal, LinkedHashSet<X509Certificate>>()) { (_, certs) ->
            certs.toCollection(linkedSetOf())
        }

    override fun findIssuer(certificate: X509Certificate): X509Certificate? =
        issuersByPrincipal[certificate.issuerX500Principal]
            ?.firstOrNull { issuer ->
                try {
                    // Any verification exception, such as a wrong key or an unsupported algorithm,
                    // just moves the search to the next candidate.
                    certificate.verify(issuer.publicKey)
                    true
                } catch (e: Exception) {
                    false
                }
            }

    override fun equals(other: Any?): Boolean =
        other === this || other is IssuerCertificateIndex && other.issuersByPrincipal == issuersByPrincipal

    override fun hashCode(): Int = issuersByPrincipal.hashCode()
}
