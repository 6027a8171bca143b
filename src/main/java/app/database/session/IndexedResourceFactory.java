package app.database.session;

import kotlin.jvm.functions.Function0;
import org.jetbrains.compose.resources.DrawableResource;
import resources.ResourceItems;

// Each kind selects one value to create.
public final class IndexedResourceFactory implements Function0 {
    /**
     * Kinds 21 to 28 select a drawable (kinds 0 to 20, which nothing builds, are kept in
     * IndexedResourceFactoryKinds.java); any other value yields the ellipsis icon.
     */
    public final int kind;

    public IndexedResourceFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (kind) {

            case 21:
                // In each drawable case, the id after "drawable:" matches the file name in the
                // path, so the two must change together.
                return new DrawableResource(
                        "drawable:checkmark_icon",
                        ResourceItems.fromPath(
                                "composeResources/"
                                        + "com.welnorio.generated.resources/"
                                        + "drawable/"
                                        + "checkmark_icon.xml"));
            case 22:
                return new DrawableResource(
                        "drawable:chevron_left_icon",
                        ResourceItems.fromPath(
                                "composeResources/"
                                        + "com.welnorio.generated.resources/"
                                        + "drawable/"
                                        + "chevron_left_icon.xml"));
            case 23:
                return new DrawableResource(
                        "drawable:adjustement_horizontal_icon",
                        ResourceItems.fromPath(
                                "composeResources/"
                                        + "com.welnorio.generated.resources/"
                                        + "drawable/"
                                        + "adjustement_horizontal_icon.xml"));
            case 24:
                return new DrawableResource(
                        "drawable:chevron_right_icon",
                        ResourceItems.fromPath(
                                "composeResources/"
                                        + "com.welnorio.generated.resources/"
                                        + "drawable/"
                                        + "chevron_right_icon.xml"));
            case 25:
                return new DrawableResource(
                        "drawable:clipboard_document_check_icon",
                        ResourceItems.fromPath(
                                "composeResources/"
                                        + "com.welnorio.generated.resources/"
                                        + "drawable/"
                                        + "clipboard_document_check_icon.xml"));
            case 26:
                return new DrawableResource(
                        "drawable:close",
                        ResourceItems.fromPath(
                                "composeResources/"
                                        + "com.welnorio.generated.resources/"
                                        + "drawable/"
                                        + "close.xml"));
            case 27:
                return new DrawableResource(
                        "drawable:delete",
                        ResourceItems.fromPath(
                                "composeResources/"
                                        + "com.welnorio.generated.resources/"
                                        + "drawable/"
                                        + "delete.xml"));
            case 28:
                return new DrawableResource(
                        "drawable:downloading",
                        ResourceItems.fromPath(
                                "composeResources/"
                                        + "com.welnorio.generated.resources/"
                                        + "drawable/"
                                        + "downloading.xml"));
            // Unknown kinds fall through to the ellipsis icon below.
            default:
                break;
        }

        return new DrawableResource(
                "drawable:ellipsis_horizontal_icon",
                ResourceItems.fromPath(
                        "composeResources/"
                                + "com.welnorio.generated.resources/"
                                + "drawable/"
                                + "ellipsis_horizontal_icon.xml"));
    }
}
