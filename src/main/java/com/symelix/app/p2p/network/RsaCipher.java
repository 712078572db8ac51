/*
 * Loads RSA keys from files and encrypts or decrypts single byte blocks with RSA/ECB/PKCS1Padding.
 * Public keys come from an X.509 certificate file, and private keys come from a BKS keystore
 * protected by a password. Each public method reloads its key from disk on every call, so nothing
 * is cached between calls. Base64 output is available through the inherited encodeToString.
 */
package com.symelix.app.p2p.network;

import java.io.FileInputStream;
import java.io.IOException;
import java.security.InvalidKeyException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.UnrecoverableKeyException;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

public abstract class RsaCipher extends ByteEncoder{

	/**
	 * The "BKS" keystore type must be provided by the platform's security providers, or
	 * getInstance throws KeyStoreException.
	 */
	private static KeyStore loadKeyStore(String keyStorePath, String keyStorePassword)
			throws IOException, KeyStoreException, NoSuchAlgorithmException, CertificateException {
		FileInputStream in = new FileInputStream(keyStorePath);
		KeyStore ks = KeyStore.getInstance("BKS");
		ks.load(in, keyStorePassword.toCharArray());
		in.close();
		return ks;
	}

	private static PrivateKey loadPrivateKey(String keyStorePath, String alias, String keyStorePassword)
			throws IOException, KeyStoreException, NoSuchAlgorithmException, UnrecoverableKeyException, CertificateException {
		KeyStore ks = loadKeyStore(keyStorePath, keyStorePassword);
		// The keystore password is also used as the key's own password. A missing alias returns
		// null, which makes the later cipher init fail.
		return (PrivateKey)ks.getKey(alias, keyStorePassword.toCharArray());
	}

	private static PublicKey loadPublicKey(String certificatePath) throws IOException, CertificateException {
		return loadCertificate(certificatePath).getPublicKey();
	}

	/**
	 * PKCS#1 v1.5 padding takes 11 bytes of each block, so a 2048-bit key (256 bytes) accepts at
	 * most 245 input bytes, and longer input throws IllegalBlockSizeException.
	 */
	public static byte[] encryptWithPublicKey(final byte[] bytes, String certificatePath) throws IOException, InvalidKeyException, NoSuchAlgorithmException, CertificateException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
		PublicKey pk = loadPublicKey(certificatePath);
		Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
		cipher.init(Cipher.ENCRYPT_MODE, pk);
		return cipher.doFinal(bytes);
	}
	/**
	 * Encrypting with the private key produces output that the matching public key reverses. The
	 * same 11-byte padding limit applies.
	 */
	public static byte[] encryptWithPrivateKey(final byte[] bytes, String keyStorePath, String alias, String keyStorePassword) throws IOException, InvalidKeyException, KeyStoreException, NoSuchAlgorithmException, UnrecoverableKeyException, CertificateException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
		PrivateKey pk = loadPrivateKey(keyStorePath, alias, keyStorePassword);
		Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
		cipher.init(Cipher.ENCRYPT_MODE, pk);
		return cipher.doFinal(bytes);
	}

	private static Certificate loadCertificate(String certificatePath) throws IOException, CertificateException {
		CertificateFactory factory = CertificateFactory.getInstance("X.509");
		FileInputStream in = new FileInputStream(certificatePath);
		Certificate res = factory.generateCertificate(in);
		in.close();
		return res;
	}

	/**
	 * Input must be exactly one ciphertext block the size of the key's modulus. A wrong key or
	 * corrupted input throws BadPaddingException.
	 */
	public static byte[] decryptWithPrivateKey(final byte[] bytes, String keyStorePath, String alias, String keyStorePassword) throws IOException, InvalidKeyException, KeyStoreException, NoSuchAlgorithmException, UnrecoverableKeyException, CertificateException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
		PrivateKey pk = loadPrivateKey(keyStorePath, alias, keyStorePassword);
		Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
		cipher.init(Cipher.DECRYPT_MODE, pk);
		return cipher.doFinal(bytes);
	}
}
