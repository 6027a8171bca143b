/*
 * Holds one boolean that both interface methods return, set directly, through setEnabled, or from
 * a packet's first bytes: after kind == 6 || kind == 3 is passed to jd.m_2.n, a true first
 * bits.h() disables, false then false enables, otherwise l6.p_2 is thrown.
 */
package app.media;

import java.nio.ByteBuffer;

public final class FlagDecoder implements ma.d_2 {
  public boolean enabled;

  public FlagDecoder() {
  }

  public FlagDecoder(l6.o_2 source, l6.q_2 packet) throws l6.p_2 {
    int kind = packet.a;
    ByteBuffer data = packet.b;
    jd.m_2.n(kind == 6 || kind == 3);
    int length = Math.min(4, data.remaining());
    byte[] header = new byte[length];
    // Reading through a read-only duplicate leaves the packet buffer's own position untouched, so
    // later readers still see these bytes.
    data.asReadOnlyBuffer().get(header);
    e8.f_2 bits = new e8.f_2(header, length);
    source.getClass();
    if (bits.h()) {
      this.enabled = false;
      return;
    }
    int value = bits.i(2);
    if (!bits.h()) {
      this.enabled = true;
      return;
    }
    if (value != 3 && value != 0) {
      bits.h();
    }

    bits.s();
    throw new l6.p_2();
  }

  public FlagDecoder(boolean enabled) {
    this.enabled = enabled;
  }

  @Override
  public boolean a(ja.h_2 input) {
    return this.enabled;
  }

  @Override
  public boolean b() {
    return this.enabled;
  }

  public void setEnabled(boolean enabled) {
    if (this.enabled == enabled) {
      return;
    }

    this.enabled = enabled;
  }
}
