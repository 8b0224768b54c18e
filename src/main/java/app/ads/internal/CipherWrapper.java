/*
 * Adapts a CipherEngine to the BlockCipher interface by fixing a block size at construction and
 * passing it to compute on each process call. The constructor rejects sizes below 10 and runs one
 * compute on an empty array, so an engine that cannot handle this size throws from the constructor
 * rather than on first use.
 */
package app.ads.internal;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

import obfuse.NPStringFog;

public final class CipherWrapper implements BlockCipher {

   public final CipherEngine cipher;
   public final int blockSize;

   public CipherWrapper(CipherEngine cipher, int blockSize) throws InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
      this.cipher = cipher;
      this.blockSize = blockSize;
      // For example, a size of 9 throws and a size of 10 is accepted.
      if(blockSize < 10) {
         throw new InvalidAlgorithmParameterException(NPStringFog.decode(""));
      } else {
         cipher.compute(new byte[0], blockSize);
      }
   }

   @Override
   public final byte[] process(byte[] input) throws InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
      return this.cipher.compute(input, this.blockSize);
   }
}
