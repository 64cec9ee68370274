// Stand-in for a helper of the merged kind-switch callback classes that exists nowhere in the served libraries or the project: the failure task MultiTaskHandler kind 9 posts; it does nothing.
package app.upload;

public class UploadTask implements Runnable {
    public UploadTask(int kind) {
    }

    @Override
    public void run() {
    }
}
