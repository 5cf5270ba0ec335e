package threeds;

import android.graphics.Bitmap;

/**
 * Stand-in for the 3-D Secure SDK's DirectoryServer (not served by any registry): a directory
 * server's RID, key ID, public key (JWK or PEM), root certificate, name and logo.
 */
public class DirectoryServer {
    private final String rid;
    private final String keyId;
    private final String publicKeyJwk;
    private final String certificate;
    private final String name;
    private final int logoResId;
    private Bitmap logo;

    public DirectoryServer(String rid, String keyId, String publicKeyJwk, String certificate, String name, int logoResId) {
        this.rid = rid;
        this.keyId = keyId;
        this.publicKeyJwk = publicKeyJwk;
        this.certificate = certificate;
        this.name = name;
        this.logoResId = logoResId;
    }

    public String getRid() {
        return rid;
    }

    public String getKeyId() {
        return keyId;
    }

    public String getPublicKeyJwk() {
        return publicKeyJwk;
    }

    public String getCertificate() {
        return certificate;
    }

    public String getName() {
        return name;
    }

    /** A logo bitmap; when null the logo resource is shown. */
    public Bitmap getLogo() {
        return logo;
    }

    public int getLogoResId() {
        return logoResId;
    }
}
