package app.feature;

/**
 * MurmurHash3-style mixing of a 32-bit value.
 */
public abstract class HashMixer {

  /**
   * Mixes a value: multiply, rotate left by 15, multiply.
   *
   * @param pos  the value to mix
   * @return the mixed value
   */
  public static int mixHash(int pos) {
      // Constants are MurmurHash3's c1 and c2; the int casts keep the low 32 bits.
      return (int) (Integer.rotateLeft((int) (pos * -862048943L), 15) * 461845907L);
  }

}
