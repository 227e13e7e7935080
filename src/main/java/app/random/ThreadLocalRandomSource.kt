package app.random

import randomness.RandomSource
import java.util.Random
import java.util.concurrent.ThreadLocalRandom

class ThreadLocalRandomSource : RandomSource() {
  /**
   * The generator belongs to the calling thread, so callers should not hand it to other threads.
   */
  override fun random(): Random = ThreadLocalRandom.current()
}
