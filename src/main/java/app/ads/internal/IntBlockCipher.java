/*
 * ChaCha20 variant whose block state takes a 32-bit counter and a nonce of three 32-bit words, 12
 * bytes in all.
 */
package app.ads.internal;

import java.security.InvalidKeyException;

import obfuse.NPStringFog;

public final class IntBlockCipher extends ChaCha20Base {
   public IntBlockCipher(byte[] keyBytes, int initialCounter) throws InvalidKeyException {
      super(keyBytes, initialCounter);
   }

   @Override
   public final int getNonceSize() {
      // 12 bytes match the three nonce words that createBlockState requires.
      return 12;
   }

   @Override
   public final int[] createBlockState(int[] nonce, int counter) {
      int length = nonce.length;
      // Any other nonce length throws; the message reports it in bits, so a two-word nonce gives
      // 64.
      if (length != 3) {
         throw new IllegalArgumentException(String.format(NPStringFog.decode(""), 32 * length));
      } else {
         int[] state = new int[16];
         ChaCha20Base.initState(state, this.key);
         // Counter goes in word 12, the 3-word nonce in words 13 to 15.
         state[12] = counter;
         System.arraycopy(nonce, 0, state, 13, 3);
         return state;
      }
   }
}
