// Stand-in for the unserved Spotlight overlay library, under the shrunk name the language screen uses (RoundedRectShape).
package K4;

public class d_2 extends app.notification.shape.RoundedRectShape {
    public d_2(float height, float width, float radius) {
        super(height, width, radius);
    }
}
