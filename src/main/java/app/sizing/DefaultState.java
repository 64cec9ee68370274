package app.sizing;

public final class DefaultState {
   public final int index;

   public DefaultState() {
      // Reads ScaleMode.DEFAULT only so that ScaleMode is initialised.
      ScaleMode mode = ScaleMode.DEFAULT;
      // No constructor sets any other value, so index is always 0.
      this.index = 0;
   }
}
