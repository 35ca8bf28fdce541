package app.model;

import app.model2.i0;
import e.b.m4.m_2;
import app.model2.q3;

/**
 * This holds only a position and has no primary key.
 */
public class ItemOrder extends i0 implements q3 {

    public int position;

    public ItemOrder() {
        if (this instanceof m_2) {
            ((m_2) this).X4();
        }
    }

    @Override
    public int p0() {
        return position;
    }

    @Override
    public void a4(int position) {
        this.position = position;
    }
}
