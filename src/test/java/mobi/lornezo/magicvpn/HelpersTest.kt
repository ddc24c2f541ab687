/*
 * Checks three helpers by output alone: a task clearing a static DNS client flag, tick values for
 * a chart axis, and a map that also records keys in put order.
 */
package mobi.lornezo.magicvpn

import app.dns.PrngResetTask
import chart.data.TickCalculator
import chart.data.TrackingTreeMap
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.xbill.DNS.DecorableUdpClient

class HelpersTest {

    @Test
    fun prngResetClearsTheInitialisingFlag() {
        DecorableUdpClient.prngInitializing = true
        PrngResetTask.INSTANCE.run()
        assertFalse(DecorableUdpClient.prngInitializing)
    }

    @Test
    fun computeTicksRules() {
        // For 0 to 7 and about 5 ticks the expected step is 2, giving 0 to 6; reversed bounds give
        // the same ticks descending, and a start of 0.3 drops 0.
        assertEquals(listOf(0.0, 2.0, 4.0, 6.0), TickCalculator.computeTicks(0.0, 7.0, 5))
        assertEquals(listOf(6.0, 4.0, 2.0, 0.0), TickCalculator.computeTicks(7.0, 0.0, 5))
        assertEquals(listOf(2.0, 4.0, 6.0), TickCalculator.computeTicks(0.3, 7.0, 5))
        assertEquals(listOf(3.0), TickCalculator.computeTicks(3.0, 3.0, 4))
        assertEquals(emptyList<Double>(), TickCalculator.computeTicks(0.0, 7.0, 0))
        assertEquals(listOf(0.0, 0.1, 0.2, 0.3), TickCalculator.computeTicks(0.0, 0.35, 4))
    }

    @Test
    fun trackingTreeMapRules() {
        val map = TrackingTreeMap<Double, String>()
        map[1.0] = "a"
        map[4.0] = "b"
        map[1.0] = "c"
        // keys keeps the repeated 1.0 while size counts 2 entries; maxStep 3.0 survives the first
        // clear and is 0 only after the second.
        assertEquals(listOf(1.0, 4.0, 1.0), map.keys)
        assertEquals(2, map.size)
        assertEquals(3.0, map.maxStep, 0.0)
        map.clear()
        assertEquals(emptyList<Double>(), map.keys)
        assertEquals(3.0, map.maxStep, 0.0)
        map.clear()
        assertEquals(0.0, map.maxStep, 0.0)
    }
}
