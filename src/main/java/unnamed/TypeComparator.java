/*
 * An override condition with priority 1 that compares a candidate symbol with a requirement and
 * returns 2 or 3. For a function requirement named in either SpecialNames set, mismatched
 * static-ness and some visibility cases return 2 early. Otherwise the result is 3 when
 * SymbolUtils.matches fails and 2 when it holds.
 */
package unnamed;

import java.util.ArrayList;

public final class TypeComparator implements OverrideCondition {
   @Override
   public final int priority() {
      return 1;
   }

   @Override
   public final int evaluate(Symbol candidate, Symbol requirement, TypeEnv typeSubstitutor) {
      specialNames: {
         if (candidate instanceof CallableSymbol && requirement instanceof FunctionSymbol && !Errors.isError(requirement)) {
            int count = SpecialFunctions.count;
            FunctionSymbol function = (FunctionSymbol) requirement;
            Named named = (Named) function;
            Name name = named.getName();
            if (!SpecialNames.primaryNames.contains(name)) {
               ArrayList allNames = SpecialNames.allNames;
               Name name1 = named.getName();
               if (!SpecialNames.secondaryNames.contains(name1)) {
                  // A name in neither set skips the special checks and goes straight to the
                  // general match.
                  break specialNames;
               }
            }
            CallableSymbol overridden = Overrides.findOverridden((CallableSymbol) candidate);
            boolean candidateIsFunction = candidate instanceof FunctionSymbol;
            FunctionSymbol candidateFunction;
            if (candidateIsFunction) {
               candidateFunction = (FunctionSymbol) candidate;
            } else {
               candidateFunction = null;
            }
            // Returns 2 when the candidate is not a function or differs in static-ness. The
            // exception is a static requirement whose candidate overrides something.
            if ((candidateFunction == null || function.isStatic() != candidateFunction.isStatic()) && (overridden == null || !function.isStatic())) {
               return 2;
            }
            // For a BnType environment, a requirement without a receiver and an overridden symbol
            // that is not visible, the code returns 2. It goes on only when the overridden symbol
            // is a special function and both signatures, computed the same way, are equal.
            if (typeSubstitutor instanceof BnType && function.getReceiver() == null && overridden != null && !Overrides.isVisible(typeSubstitutor, overridden)) {
               if (!(overridden instanceof FunctionSymbol) || !candidateIsFunction || SpecialFunctions.find((FunctionSymbol) overridden) == null) {
                  return 2;
               }
               String signature = Signatures.compute(function, 2);
               FunctionSymbol original = ((FunctionSymbol) candidate).getOriginal();
               if (!signature.equals(Signatures.compute(original, 2))) {
                  return 2;
               }
            }
         }
      }
      if (!SymbolUtils.matches(candidate, requirement)) {
         return 3;
      }
      return 2;
   }
}
