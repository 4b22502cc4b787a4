// Stand-in for CameraX's camera: its control p().
package unnamed;

public class kz {
    public final iz control = new iz();

    public iz p() {
        return control;
    }
}
