/*
 * Pair of a library name and a version with value equality. The constructor reports and rejects a
 * null version but stores libraryName as given. equals and hashCode both use the two fields, and
 * toString shows them inside braces.
 */
package unnamed;

public final class LibraryVersion {
   public final String libraryName;
   public final String version;

   public LibraryVersion(String libraryName, String version) {
      this.libraryName = libraryName;
      if (version != null) {
         this.version = version;
      } else {
         Logger2.reportNull("Null version");
         // throw null raises a NullPointerException.
         throw null;
      }
   }

   public final boolean equals(Object other) {
      boolean equal = false;
      if (other == this) {
         return true;
      } else {
         if (other instanceof LibraryVersion) {
            LibraryVersion that = (LibraryVersion)other;
            boolean result = equal;
            // libraryName is dereferenced here, so a null name throws instead of returning false.
            if (!this.libraryName.equals(that.libraryName)) {
               return result;
            }

            result = equal;
            if (!this.version.equals(that.version)) {
               return result;
            }

            equal = true;
         }

         return equal;
      }
   }

   public final int hashCode() {
      int nameHash = this.libraryName.hashCode();
      int versionHash = this.version.hashCode();
      // The name hash is mixed with 1000003 before the version hash is XORed in, so objects that
      // are equal always get the same hash.
      return (nameHash ^ 1000003) * 1000003 ^ versionHash;
   }

   public final String toString() {
      StringBuilder builder = new StringBuilder("LibraryVersion{libraryName=");
      builder.append(this.libraryName);
      builder.append(", version=");
      return StringConcat.concat(builder, this.version, "}");
   }
}
