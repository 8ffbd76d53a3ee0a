/** Reads a few ids from each module's R table, as app code would, and prints them in hex. */
public class ResourceIds {

    /**
     * Pads the label to 58 columns and prints the id as eight zero-padded hex digits, so 255 would
     * print as 0x000000ff.
     */
    private static void print(String name, int id) {
        System.out.printf("%-58s 0x%08x%n", name, id);
    }

    /**
     * Each value is read straight from the generated R constants, so it shows the id the app code
     * sees at compile time.
     */
    public static void main(String[] args) {
        print("shared   R.string.app_name", com.lantara.android.shared.R.string.app_name);
        print("shared   R.layout.activity_login", com.lantara.android.shared.R.layout.activity_login);
        print("template R.xml.pref_settings", com.lantara.android.template.R.xml.pref_settings);
        // The styleable array is indexed by its index constant, so the id printed is the one
        // stored at that attribute's slot rather than the index itself.
        print("template R.styleable.RoundedImageView[_riv_corner_radius]",
                com.lantara.android.template.R.styleable.RoundedImageView[
                        com.lantara.android.template.R.styleable.RoundedImageView_riv_corner_radius]);
        print("client   R.string.app_name", com.lantara.clients.migreencabannarbor.R.string.app_name);
        print("client   R.mipmap.ic_launcher", com.lantara.clients.migreencabannarbor.R.mipmap.ic_launcher);
    }
}
