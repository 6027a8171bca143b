package unnamed;

import com.google.firebase.auth.FirebaseAuth;

import kotlin.Unit;

/* Out of the build (README): the first commit's lines, kept unchanged and not compiled.
import date.Month;
import date.WeekDay;
*/

import kotlin.jvm.functions.Function0;

/* Out of the build (README): the first commit's lines, kept unchanged and not compiled.
import injection.Modules;
*/

import java.util.LinkedHashMap;

/* Out of the build (README): the first commit's lines, kept unchanged and not compiled.
import lifecycle.LifecycleLocals;

import cymeria.models.AnnotatedSectionSerializer;
import cymeria.models.AudioTextMappingSerializer;
import cymeria.models.BookCarouselSerializer;
import cymeria.models.BookDurationSerializer;
import cymeria.models.BookMetadataSerializer;
import cymeria.models.BookType;
import cymeria.models.CategorySerializer;
import cymeria.models.CreatorMetadataSerializer;
import cymeria.models.CreatorSocialMediaLinkSerializer;
import models.CreatorType;
import cymeria.models.ReviewSerializer;
import cymeria.models.SectionMetadataSerializer;
import cymeria.models.SocialMediaType;
import cymeria.models.SubCategorySerializer;

import platform.AndroidLocals;
import platform.ViewLocals;

import runtime.CompositionLocal;
import runtime.DynamicCompositionLocal;

import saveable.SaveableLocals;
import saveable.SaveableRegistry;

import serializers.CollectionSerializer;
import serializers.EnumSerializers;
import serializers.PrimitiveSerializers;

import setup.ModuleLambda;
*/

/**
 * One class serves many no-argument providers, and the index picks which one. Index 0 is the empty
 * click handler, and indexes above 28 return the FirebaseAuth instance.
 */
public final class ProviderLambda implements Function0 {

	public final int index;

	public ProviderLambda(final int index) {
		this.index = index;
	}

	@Override
	public final Object invoke() {
		switch (this.index) {
			case 0:
				return Unit.INSTANCE;
/* Out of the build (README): the first commit's lines, kept unchanged and not compiled.
			case 1:
				return Modules.module(new ModuleLambda(2));
			case 2:
				return new SaveableRegistry(new LinkedHashMap<>());
			case 3:
				{
					final CompositionLocal local = SaveableLocals.LOCAL_REGISTRY;
					// Returning null stands for a missing composition-local value here.
					return null;
				}
			case 4:
				// The serial names passed to EnumSerializers.create must match the names used in
				// encoded data. Renaming them would break decoding of data that already exists.
				return EnumSerializers.create("io.ktor.util.date.WeekDay", WeekDay.values());
			case 5:
				return EnumSerializers.create("io.ktor.util.date.Month", Month.values());
			case 6:
				{
					final DynamicCompositionLocal local = LifecycleLocals.LOCAL_OWNER;
					return null;
				}
			case 7:
				return new CollectionSerializer(SubCategorySerializer.INSTANCE, 0);
			case 8:
				return new CollectionSerializer(BookDurationSerializer.INSTANCE, 0);
			case 9:
				return new CollectionSerializer(CategorySerializer.INSTANCE, 0);
			case 10:
				return new CollectionSerializer(PrimitiveSerializers.INSTANCE, 0);
			case 11:
				return new CollectionSerializer(PrimitiveSerializers.INSTANCE, 0);
			case 12:
				return new CollectionSerializer(PrimitiveSerializers.INSTANCE, 0);
			case 13:
				return EnumSerializers.create("com.welnorio.data.sources.cymeria.models.Type", BookType.values());
			case 14:
				return new CollectionSerializer(CreatorMetadataSerializer.INSTANCE, 0);
			case 15:
				return new CollectionSerializer(CreatorSocialMediaLinkSerializer.INSTANCE, 0);
			case 16:
				return new CollectionSerializer(ReviewSerializer.INSTANCE, 0);
			case 17:
				return new CollectionSerializer(AudioTextMappingSerializer.INSTANCE, 0);
			case 18:
				return CreatorType.Companion.serializer();
			case 19:
				return new CollectionSerializer(BookMetadataSerializer.INSTANCE, 0);
			case 20:
				return SocialMediaType.Companion.serializer();
			case 21:
				return EnumSerializers.create("com.welnorio.data.sources.cymeria.models.CreatorType", CreatorType.values());
			case 22:
				return new CollectionSerializer(BookCarouselSerializer.INSTANCE, 0);
			case 23:
				return new CollectionSerializer(AnnotatedSectionSerializer.INSTANCE, 0);
			case 24:
				return EnumSerializers.create("com.welnorio.data.sources.cymeria.models.SocialMedia", SocialMediaType.values());
			case 25:
				return new CollectionSerializer(SectionMetadataSerializer.INSTANCE, 0);
			case 26:
				{
					final CompositionLocal local = AndroidLocals.LOCAL;
					return null;
				}
			case 27:
				{
					final CompositionLocal local = ViewLocals.LOCAL;
					return null;
				}
			case 28:
				// Index 28 always fails, for use as the default when no saved-state registry owner
				// is provided.
				throw new IllegalStateException("CompositionLocal LocalSavedStateRegistryOwner not present");
*/
			default:
				return FirebaseAuth.getInstance();
		}
	}
}
