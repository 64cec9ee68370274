// Stand-in for a helper of the merged kind-switch callback classes that exists nowhere in the served libraries or the project: a pending result; a type only.
package app.dispatch2;

public class PendingResult implements app.surface.ResultSource {
}
