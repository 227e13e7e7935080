/*
 * Hands out the calling thread's own random generator on each call.
 */
package app.random

import java.util.Random
import java.util.concurrent.ThreadLocalRandom

class ThreadLocalRandomSource {
  fun random(): Random = ThreadLocalRandom.current()
}
