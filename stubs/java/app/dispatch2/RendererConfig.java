// Stand-in for a helper of the merged kind-switch callback classes that exists nowhere in the served libraries or the project: the GL renderer configuration; a type only.
package app.dispatch2;

public class RendererConfig {
}
