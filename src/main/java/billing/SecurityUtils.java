/*
 * Builds an RSA public key from a Base64 X.509 encoding and checks Base64 SHA1withRSA signatures
 * over string data; PurchaseVerifier uses the two together.
 */
package billing;

import android.util.Base64;

import java.security.InvalidKeyException;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.Signature;
import java.security.SignatureException;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.X509EncodedKeySpec;

import logging.Logger;

public final class SecurityUtils
{
	public static PublicKey generatePublicKey(String encodedPublicKey)
    {
        try
        {
        	// Flag 0 is Base64.DEFAULT. The decoded bytes must be an X.509 SubjectPublicKeyInfo
        	// structure.
        	byte[] decodedKey = Base64.decode(encodedPublicKey, 0);
            return KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(decodedKey));
        }
        catch (NoSuchAlgorithmException nsae)
        {
        	// A missing RSA provider surfaces as an unchecked exception, while a malformed key
        	// becomes an IllegalArgumentException after logging.
        	throw new RuntimeException(nsae);
        }
        catch (InvalidKeySpecException e)
        {
        	Logger.log(6);
            throw new IllegalArgumentException(e);
        }
    }

    public static boolean verifySignature(PublicKey paramPublicKey, String paramString1, String paramString2)
    {
        try
        {
            Signature signature = Signature.getInstance("SHA1withRSA");
            signature.initVerify(paramPublicKey);
            // The data is turned into bytes with the platform default charset, so the caller's
            // string must match the signed bytes exactly.
            signature.update(paramString1.getBytes());
            if (!signature.verify(Base64.decode(paramString2, Base64.DEFAULT)))
            {
            	Logger.log(6);
            }
            else
            {
            	return Boolean.TRUE;
            }
        }
        catch (NoSuchAlgorithmException nsae)
        {
        	Logger.log(6);
        }
        catch (InvalidKeyException ike)
        {
        	Logger.log(6);
        }
        catch (SignatureException e)
        {
        	Logger.log(6);
        }
        // Every caught JCA failure and every failed verify fall through to false.
        return Boolean.FALSE;
    }
}
