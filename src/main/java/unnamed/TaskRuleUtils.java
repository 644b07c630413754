/*
 * Decides whether a report value is let through by the report's task rules, and separately checks
 * a camera frame's luminance bytes for image-quality problems. hasMatchingRule finds the first
 * rule aimed at the value and packs the report's SKU list and report values into one Pair. It then
 * walks the rule's tree of groups, subgroups and nested subgroups, scoring each leaf condition
 * with matchesSkuCondition. That method either tests SKU metrics itself or hands off to
 * matchesReportCondition. evaluateCombine folds each level's Boolean results by the level's
 * combine mode, and parseBoolean turns SKU text such as remnants into a yes/no. detectImageIssues
 * shares no state with the rule code; every method is static and stateless.
 */
package unnamed;

import io.realm.RealmList;
import java.util.Objects;
import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.IndexedValue;
import kotlin.text.StringsKt;

import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;
import com.fendavio.infrastructure.webApi.model.MobileTaskRuleCombineMode;
import com.fendavio.infrastructure.webApi.model.MobileTaskRuleOperator;
import com.fendavio.infrastructure.webApi.model.MobileTaskRuleSkuMetric;
import com.fendavio.infrastructure.webApi.model.MobileTaskRuleSkuScopeKind;
import com.fendavio.infrastructure.webApi.model.MobileTaskRuleSourceProperty;
import com.fendavio.infrastructure.webApi.model.MobileTaskRuleTargetKind;
import com.fendavio.realm.dbmodel.DictionaryValueOption;
import com.fendavio.realm.dbmodel.Report;
import com.fendavio.realm.dbmodel.ReportValue;
import com.fendavio.realm.dbmodel.Sku;
import com.fendavio.realm.dbmodel.TaskRule;
import com.fendavio.realm.dbmodel.TaskRuleCondition;
import com.fendavio.realm.dbmodel.TaskRuleConditionGroup;
import com.fendavio.realm.dbmodel.TaskRuleNestedSubgroup;
import com.fendavio.realm.dbmodel.TaskRuleSubgroup;
import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.ServiceConfigurationError;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Task-rule evaluation (which report values a report's rules let through) and the camera's image
 * checks.
 */
public abstract class TaskRuleUtils {

    /**
     * Folds a list of Boolean results. Only the ALL ordinal means all-of; any other mode value is
     * treated as any-of. With an empty list, ALL gives true and any-of gives false. For example,
     * [true, false] gives false under ALL and true under any other mode. Every element must be a
     * Boolean, or the cast throws.
     */
    public static boolean evaluateCombine(int mode, ArrayList results) {
        if (mode != MobileTaskRuleCombineMode.ALL.ordinal()) {
            if (results.isEmpty()) {
                return false;
            }
            Iterator it = results.iterator();
            while (it.hasNext()) {
                if (((Boolean) it.next()).booleanValue()) {
                    return true;
                }
            }
            return false;
        } else if (results.isEmpty()) {
            return true;
        } else {
            Iterator it = results.iterator();
            while (it.hasNext()) {
                if (!((Boolean) it.next()).booleanValue()) {
                    return false;
                }
            }
            return true;
        }
    }

    /**
     * Reads the first width*height bytes as row-major 8-bit luminance, such as a Y plane, and
     * ignores any bytes after them. It returns an empty set when either side is under 3 or the
     * buffer is too short. Otherwise the set lists issues in the order TOO_DARK, OVEREXPOSED,
     * BLUR. The checks are independent, so one frame can carry several issues.
     */
    public static Set detectImageIssues(byte[] bytes, int width, int height) {
        if (width >= 3 && height >= 3) {
            int totalPixels = width * height;
            if (bytes.length >= totalPixels) {
                int darkPixels = 0;
                int saturatedPixels = 0;
                long sum = 0L;
                for (int i = 0; i < totalPixels; i++) {
                    // Masking with 0xff maps the signed byte range -128..127 to 0..255. Without
                    // it, bright pixels would read as negative and be counted as dark.
                    int luminance = bytes[i] & 0xff;
                    sum += (long) luminance;
                    if (luminance < 40) {
                        darkPixels++;
                    }
                    if (luminance > 235) {
                        saturatedPixels++;
                    }
                }
                // Each ratio divides by the double total, so it is a true fraction. Example: 100
                // pixels with sum 4000 give a mean of 40, which is below 48, so the frame is
                // TOO_DARK. A frame with 70 pixels under 40 has a dark ratio of 0.70 and is
                // TOO_DARK whatever its mean.
                double total = totalPixels;
                double meanLuminance = sum / total;
                double saturationRatio = saturatedPixels / total;
                LinkedHashSet issues = new LinkedHashSet<>();
                if (meanLuminance < 48.0 || darkPixels / total > 0.65) {
                    issues.add(QualityIssue.TOO_DARK);
                }
                // Overexposed means a mean above 220, or more than a quarter of the pixels above
                // 235. With 30 of 100 pixels saturated, the ratio is 0.30 and the frame is
                // flagged. Such a frame can also be TOO_DARK if the rest are black.
                if (meanLuminance > 220.0 || saturationRatio > 0.25) {
                    issues.add(QualityIssue.OVEREXPOSED);
                }
                // Variance of the 4-neighbour Laplacian over inner pixels; a low variance means a blurred image.
                long count = 0L;
                long sumLaplacian = 0L;
                long sumSquares = 0L;
                // The loops skip the border rows and columns so that all four neighbours exist.
                // row - width + x is the pixel above and row + width + x is the pixel below. A 3x3
                // frame yields exactly one sample, its centre.
                for (int y = 1; y < height - 1; y++) {
                    int row = y * width;
                    for (int x = 1; x < width - 1; x++) {
                        int center = row + x;
                        // Each Laplacian lies in -1020..1020, so its square is at most about 1.04
                        // million. The long accumulators hold the sum of squares even for large
                        // frames.
                        long lap = (bytes[center] & 0xff) * 4 - (bytes[center - 1] & 0xff) - (bytes[center + 1] & 0xff)
                                - (bytes[row - width + x] & 0xff) - (bytes[row + width + x] & 0xff);
                        sumLaplacian += lap;
                        sumSquares += lap * lap;
                        count += 1L;
                    }
                }
                double blurVariance;
                // Both sides are at least 3 here, so count is positive. A zero count would set
                // MAX_VALUE, which can never fall under the blur threshold.
                if (count == 0L) {
                    blurVariance = Double.MAX_VALUE;
                } else {
                    double samples = count;
                    double meanLaplacian = sumLaplacian / samples;
                    // Variance is the mean of squares minus the squared mean. A perfectly uniform
                    // frame has every Laplacian 0, so its variance is 0 and it is flagged BLUR.
                    // Sharp edges produce large Laplacians and push the variance above 120.
                    blurVariance = sumSquares / samples - meanLaplacian * meanLaplacian;
                }
                if (blurVariance < 120.0) {
                    issues.add(QualityIssue.BLUR);
                }
                return issues;
            }
        }
        return Collections.emptySet();
    }

    /**
     * Scores one rule condition. data.first must be the SKU list and data.second the report
     * values. A CONTRACT_SKU_METRIC condition is true when at least one SKU in its scope satisfies
     * it. CUSTOM_SERVICE and CONTRACT_ACTION conditions are checked against report values that are
     * non-actions and actions respectively. Any other source kind counts as satisfied.
     */
    public static boolean matchesSkuCondition(TaskRuleCondition condition, Pair data) {
        RealmList reportValues = (RealmList) data.getSecond();
        int sourceKind = condition.getSourceKind();
        if (sourceKind == MobileTaskRuleTargetKind.CONTRACT_SKU_METRIC.ordinal()) {
            RealmList skuList = (RealmList) data.getFirst();
            long scopeId = condition.getSkuScopeId();
            int scopeKind = condition.getSkuScopeKind();
            List filtered;
            // The scope kind picks which SKU id field is compared with the scope id: server,
            // brand, category, subcategory, group or subgroup. An unrecognised scope kind yields
            // an empty list, so the condition is false.
            if (scopeKind == MobileTaskRuleSkuScopeKind.SKU.ordinal()) {
                ArrayList matches = new ArrayList<>();
                for (Object item : skuList) {
                    if (((Sku) item).getServerId() == scopeId) {
                        matches.add(item);
                    }
                }
                filtered = matches;
            } else if (scopeKind == MobileTaskRuleSkuScopeKind.BRAND.ordinal()) {
                ArrayList matches = new ArrayList<>();
                for (Object item : skuList) {
                    if (((Sku) item).getBrandId() == scopeId) {
                        matches.add(item);
                    }
                }
                filtered = matches;
            } else if (scopeKind == MobileTaskRuleSkuScopeKind.CATEGORY.ordinal()) {
                ArrayList matches = new ArrayList<>();
                for (Object item : skuList) {
                    if (((Sku) item).getCategoryId() == scopeId) {
                        matches.add(item);
                    }
                }
                filtered = matches;
            } else if (scopeKind == MobileTaskRuleSkuScopeKind.SUBCATEGORY.ordinal()) {
                ArrayList matches = new ArrayList<>();
                for (Object item : skuList) {
                    if (((Sku) item).getSubcategoryId() == scopeId) {
                        matches.add(item);
                    }
                }
                filtered = matches;
            } else if (scopeKind == MobileTaskRuleSkuScopeKind.GROUP.ordinal()) {
                ArrayList matches = new ArrayList<>();
                for (Object item : skuList) {
                    if (((Sku) item).getGroupId() == scopeId) {
                        matches.add(item);
                    }
                }
                filtered = matches;
            } else if (scopeKind == MobileTaskRuleSkuScopeKind.SUBGROUP.ordinal()) {
                ArrayList matches = new ArrayList<>();
                for (Object item : skuList) {
                    if (((Sku) item).getSubgroupId() == scopeId) {
                        matches.add(item);
                    }
                }
                filtered = matches;
            } else {
                filtered = Collections.emptyList();
            }
            // No SKU in scope means the condition cannot be met and returns false.
            if (!filtered.isEmpty() && !filtered.isEmpty()) {
                Iterator iterator = filtered.iterator();
                boolean matched;
                // True as soon as any SKU in scope satisfies the condition.
                do {
                    if (!iterator.hasNext()) {
                        return false;
                    }
                    Sku sku = (Sku) iterator.next();
                    evaluate: {
                        // Hotline matching needs both the condition's string and the SKU's
                        // hotline. EQ matches on equal text and NE on different text. Any other
                        // operator, or a missing string, fails this SKU.
                        if (condition.getSkuMetric() == MobileTaskRuleSkuMetric.SKU_HOTLINE.ordinal()) {
                            String stringVal = condition.getStringValue();
                            if (stringVal != null) {
                                String hotline = sku.getHotline();
                                if (hotline != null) {
                                    int operator = condition.getOperator();
                                    if (operator == MobileTaskRuleOperator.EQ.ordinal()) {
                                        matched = hotline.equals(stringVal);
                                        continue;
                                    }
                                    if (operator == MobileTaskRuleOperator.NE.ordinal() && !hotline.equals(stringVal)) {
                                        matched = true;
                                        continue;
                                    }
                                }
                            }
                        } else {
                            int skuMetric = condition.getSkuMetric();
                            MobileTaskRuleSkuMetric stockMetric = MobileTaskRuleSkuMetric.SKU_STOCK;
                            // For a stock metric with EQ or NE, the target comes from the
                            // condition's boolean when it has one, and otherwise from parseYesNo
                            // of its number text. The SKU side is parseBoolean of its remnants. If
                            // the target is null, control skips the labelled break and falls
                            // through to the numeric comparison below. Other stock operators, such
                            // as LT, go there as well.
                            if (skuMetric == stockMetric.ordinal()) {
                                int operator = condition.getOperator();
                                MobileTaskRuleOperator equalOperator = MobileTaskRuleOperator.EQ;
                                if (operator != equalOperator.ordinal() && operator != MobileTaskRuleOperator.NE.ordinal()) {
                                    if (operator == MobileTaskRuleOperator.IS_FILLED.ordinal()) {
                                        // Stock IS_FILLED holds only when the remnants parse to
                                        // TRUE, and IS_NOT_FILLED only when they parse to FALSE.
                                        // Remnants that give null satisfy neither, so missing
                                        // stock is neither filled nor not filled.
                                        matched = Objects.equals(parseBoolean(sku.getRemnants()), Boolean.TRUE);
                                        continue;
                                    }
                                    if (operator == MobileTaskRuleOperator.IS_NOT_FILLED.ordinal()) {
                                        matched = Objects.equals(parseBoolean(sku.getRemnants()), Boolean.FALSE);
                                        continue;
                                    }
                                } else {
                                    Boolean target;
                                    if (condition.getHasBooleanValue()) {
                                        target = condition.getBooleanValue();
                                    } else {
                                        target = ReportSyncService.parseYesNo(condition.getNumberValue());
                                    }
                                    if (target != null) {
                                        boolean targetValue = target;
                                        Boolean current = parseBoolean(sku.getRemnants());
                                        if (current != null) {
                                            // Under EQ the comparison result is final. Under NE a
                                            // mismatch becomes a match. An equal pair, or remnants
                                            // that parse to null, reach break evaluate and fail
                                            // this SKU.
                                            matched = current.booleanValue() == targetValue;
                                            if (condition.getOperator() == equalOperator.ordinal()) {
                                                continue;
                                            }
                                            if (!matched) {
                                                matched = true;
                                                continue;
                                            }
                                        }
                                        break evaluate;
                                    }
                                }
                            }
                            // Picks the SKU text that matches the metric: remnants for stock, face
                            // for facings, price for regular price, aprice for promo price. That
                            // text is parsed as a double. Null or unparseable text leaves
                            // skuNumber null, and the SKU fails.
                            int metric = condition.getSkuMetric();
                            Double skuNumber = null;
                            if (metric == stockMetric.ordinal()) {
                                String remnants = sku.getRemnants();
                                if (remnants != null) {
                                    skuNumber = StringsKt.toDoubleOrNull(remnants);
                                }
                            } else if (metric == MobileTaskRuleSkuMetric.SKU_FACINGS.ordinal()) {
                                String face = sku.getFace();
                                if (face != null) {
                                    skuNumber = StringsKt.toDoubleOrNull(face);
                                }
                            } else if (metric == MobileTaskRuleSkuMetric.REGULAR_PRICE.ordinal()) {
                                String price = sku.getPrice();
                                if (price != null) {
                                    skuNumber = StringsKt.toDoubleOrNull(price);
                                }
                            } else if (metric == MobileTaskRuleSkuMetric.PROMO_PRICE.ordinal()) {
                                String aprice = sku.getAprice();
                                if (aprice != null) {
                                    skuNumber = StringsKt.toDoubleOrNull(aprice);
                                }
                            }
                            if (skuNumber != null) {
                                double skuValue = skuNumber;
                                int operator = condition.getOperator();
                                // Any parsed number counts as filled, except facings, which must
                                // be above 0. A facings value of "0" is therefore not filled,
                                // while a price of "0" is. IS_NOT_FILLED matches only facings at
                                // or below 0. A metric whose text is missing never reaches this
                                // test and fails.
                                if (operator == MobileTaskRuleOperator.IS_FILLED.ordinal()) {
                                    if (condition.getSkuMetric() != MobileTaskRuleSkuMetric.SKU_FACINGS.ordinal()
                                            || skuValue > 0.0) {
                                        matched = true;
                                        continue;
                                    }
                                } else if (operator == MobileTaskRuleOperator.IS_NOT_FILLED.ordinal()) {
                                    if (condition.getSkuMetric() == MobileTaskRuleSkuMetric.SKU_FACINGS.ordinal()
                                            && skuValue <= 0.0) {
                                        matched = true;
                                        continue;
                                    }
                                } else {
                                    // The other operators compare the SKU number with the
                                    // condition's number text. If that text is null or
                                    // unparseable, the SKU fails.
                                    String numStr = condition.getNumberValue();
                                    if (numStr != null) {
                                        Double compare = StringsKt.toDoubleOrNull(numStr);
                                        if (compare != null) {
                                            double compareValue = compare;
                                            int comparison = condition.getOperator();
                                            // The comparisons use plain double equality, so "5"
                                            // and "5.0" are equal. A NaN on either side makes
                                            // every operator except NE fail.
                                            if (comparison == MobileTaskRuleOperator.EQ.ordinal()) {
                                                if (skuValue == compareValue) {
                                                    matched = true;
                                                    continue;
                                                }
                                            } else if (comparison == MobileTaskRuleOperator.NE.ordinal()) {
                                                if (skuValue != compareValue) {
                                                    matched = true;
                                                    continue;
                                                }
                                            } else if (comparison == MobileTaskRuleOperator.LT.ordinal()) {
                                                if (skuValue < compareValue) {
                                                    matched = true;
                                                    continue;
                                                }
                                            } else if (comparison == MobileTaskRuleOperator.LE.ordinal()) {
                                                if (skuValue <= compareValue) {
                                                    matched = true;
                                                    continue;
                                                }
                                            } else if (comparison == MobileTaskRuleOperator.GT.ordinal()) {
                                                if (skuValue > compareValue) {
                                                    matched = true;
                                                    continue;
                                                }
                                            } else if (comparison == MobileTaskRuleOperator.GE.ordinal()) {
                                                if (skuValue >= compareValue) {
                                                    matched = true;
                                                    continue;
                                                }
                                            } else if (comparison == MobileTaskRuleOperator.BETWEEN.ordinal()) {
                                                // BETWEEN is inclusive at both ends, from the
                                                // condition's number value to numberValueTo. With
                                                // bounds 5 and 10, a SKU value of 10 matches. A
                                                // lower bound above the upper bound can never match.
                                                String numberValueTo = condition.getNumberValueTo();
                                                if (numberValueTo != null) {
                                                    Double upper = StringsKt.toDoubleOrNull(numberValueTo);
                                                    if (upper != null) {
                                                        double upperValue = upper;
                                                        if (compareValue <= skuValue && skuValue <= upperValue) {
                                                            matched = true;
                                                            continue;
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                    matched = false;
                } while (!matched);
                return true;
            }
            return false;
        }
        // Non-SKU sources skip the SKU list and look at the report value whose action flag fits
        // the kind.
        if (sourceKind == MobileTaskRuleTargetKind.CUSTOM_SERVICE.ordinal()) {
            return matchesReportCondition(condition, reportValues, false);
        }
        if (sourceKind == MobileTaskRuleTargetKind.CONTRACT_ACTION.ordinal()) {
            return matchesReportCondition(condition, reportValues, true);
        }
        return true;
    }

    /**
     * Takes the first report value whose server id equals the condition's source element and whose
     * action flag equals isAction. It returns false if there is none. It then checks one kind of
     * target, in this order: hotline, the filled/not-filled operators, dictionary option, boolean,
     * string, number.
     */
    public static boolean matchesReportCondition(TaskRuleCondition condition, RealmList reportValues, boolean isAction) {
        ReportValue value = null;
        Iterator it = reportValues.iterator();
        while (it.hasNext()) {
            ReportValue candidate = (ReportValue) it.next();
            Long candidateServerId = candidate.getServerId();
            long sourceElementId = condition.getSourceElementId();
            if (candidateServerId != null && candidateServerId.longValue() == sourceElementId && candidate.isAction() == isAction) {
                value = candidate;
                break;
            }
        }
        if (value == null) {
            return false;
        }
        // When the source property is the hotline, only EQ and NE are honoured. A null on either
        // side fails.
        if (condition.getSourceProperty() == MobileTaskRuleSourceProperty.HOTLINE.ordinal()) {
            String stringVal = condition.getStringValue();
            if (stringVal == null) {
                return false;
            }
            String hotline = value.getHotline();
            if (hotline == null) {
                return false;
            }
            int operator = condition.getOperator();
            if (operator == MobileTaskRuleOperator.EQ.ordinal()) {
                return hotline.equals(stringVal);
            }
            if (operator == MobileTaskRuleOperator.NE.ordinal() && !hotline.equals(stringVal)) {
                return true;
            }
            return false;
        } else if (condition.getOperator() == MobileTaskRuleOperator.IS_FILLED.ordinal()) {
            return value.getCompleted();
        } else {
            if (condition.getOperator() == MobileTaskRuleOperator.IS_NOT_FILLED.ordinal()) {
                return !value.getCompleted();
            }
            // A non-zero dictionary entry id takes precedence over the boolean, string and number
            // targets. The value's text is compared with the name of the option that has that
            // dictionary id. Example: option "Red" and value text "Red" give true under EQ and
            // false under NE. Other operators, or a missing option or name, give false.
            if (condition.getDictionaryEntryId() != 0L) {
                DictionaryValueOption option = null;
                for (Object next : value.getDictionaryOptions()) {
                    if (((DictionaryValueOption) next).getDictionaryId() == condition.getDictionaryEntryId()) {
                        option = (DictionaryValueOption) next;
                        break;
                    }
                }
                String optionName = option != null ? option.getName() : null;
                if (optionName == null) {
                    return false;
                }
                int operator = condition.getOperator();
                if (operator != MobileTaskRuleOperator.EQ.ordinal()) {
                    return operator == MobileTaskRuleOperator.NE.ordinal() && !Objects.equals(value.getValue(), optionName);
                }
                return Objects.equals(value.getValue(), optionName);
            } else if (condition.getHasBooleanValue()) {
                Boolean parseYesNo = ReportSyncService.parseYesNo(value.getValue());
                if (parseYesNo != null) {
                    boolean valueBool = parseYesNo.booleanValue();
                    int operator = condition.getOperator();
                    if (operator == MobileTaskRuleOperator.EQ.ordinal()) {
                        return valueBool == condition.getBooleanValue();
                    }
                    if (operator != MobileTaskRuleOperator.NE.ordinal() || valueBool == condition.getBooleanValue()) {
                        return false;
                    }
                    return true;
                }
                return false;
            } else if (condition.getStringValue() != null) {
                int operator = condition.getOperator();
                if (operator == MobileTaskRuleOperator.EQ.ordinal()) {
                    return Objects.equals(value.getValue(), condition.getStringValue());
                }
                return operator == MobileTaskRuleOperator.NE.ordinal() && !Objects.equals(value.getValue(), condition.getStringValue());
            } else if (condition.getNumberValue() == null) {
                return false;
            } else {
                // Both the value text and the condition's number are parsed as doubles. Failure on
                // either side gives false before any operator is tried.
                String numberValue = value.getValue();
                if (numberValue == null) {
                    return false;
                }
                Double parsedValue = StringsKt.toDoubleOrNull(numberValue);
                if (parsedValue == null) {
                    return false;
                }
                double num = parsedValue.doubleValue();
                String targetStr = condition.getNumberValue();
                if (targetStr == null) {
                    return false;
                }
                Double targetValue = StringsKt.toDoubleOrNull(targetStr);
                if (targetValue == null) {
                    return false;
                }
                double target = targetValue.doubleValue();
                int operator = condition.getOperator();
                if (operator == MobileTaskRuleOperator.EQ.ordinal()) {
                    return num == target;
                }
                if (operator == MobileTaskRuleOperator.NE.ordinal()) {
                    return num != target;
                } else if (operator == MobileTaskRuleOperator.LT.ordinal()) {
                    return num < target;
                } else if (operator == MobileTaskRuleOperator.LE.ordinal()) {
                    return num <= target;
                } else if (operator == MobileTaskRuleOperator.GT.ordinal()) {
                    return num > target;
                } else if (operator == MobileTaskRuleOperator.GE.ordinal()) {
                    return num >= target;
                } else if (operator != MobileTaskRuleOperator.BETWEEN.ordinal()) {
                    return false;
                } else {
                    String upperStr = condition.getNumberValueTo();
                    if (upperStr == null) {
                        return false;
                    }
                    Double upperValue = StringsKt.toDoubleOrNull(upperStr);
                    if (upperValue == null) {
                        return false;
                    }
                    double upper = upperValue.doubleValue();
                    return target <= num && num <= upper;
                }
            }
        }
    }

    /**
     * Returns true when the value is allowed. It is allowed when the report has no rules list, the
     * value has no server id, no rule targets it, or the rule has no condition groups. The rule
     * used is the first one whose target kind fits the value's action flag and whose element id
     * equals the value's server id.
     */
    public static boolean hasMatchingRule(ReportValue value, Report report) {
        RealmList rules = report.getTaskRules();
        if (rules == null) {
            return true;
        }
        Long serverId = value.getServerId();
        TaskRule rule = null;
        if (serverId != null) {
            long targetId = serverId.longValue();
            int targetKind = value.isAction() ? MobileTaskRuleTargetKind.CONTRACT_ACTION.ordinal()
                    : MobileTaskRuleTargetKind.CUSTOM_SERVICE.ordinal();
            Iterator it = rules.iterator();
            while (it.hasNext()) {
                TaskRule candidate = (TaskRule) it.next();
                if (candidate.getTargetKind() == targetKind && candidate.getTargetElementId() == targetId) {
                    rule = candidate;
                    break;
                }
            }
        }
        if (rule == null) {
            return true;
        }
        // Null lists are replaced with empty ones so the matchers can iterate without null checks.
        // With an empty SKU list every SKU-metric condition is false.
        RealmList skuList = report.getSkuList();
        if (skuList == null) {
            skuList = new RealmList();
        }
        RealmList reportValues = report.getReportValues();
        if (reportValues == null) {
            reportValues = new RealmList();
        }
        // matchesSkuCondition reads the SKU list from first and the report values from second,
        // so the order of these two arguments matters.
        Pair data = new Pair(skuList, reportValues);
        if (rule.getConditionGroups().isEmpty()) {
            return true;
        }
        // Each group combines its own conditions followed by one result per subgroup, using the
        // group's mode. Each subgroup does the same with its nested subgroups. Every condition is
        // evaluated; nothing short-circuits. Example: an any-of group with condition [false] and
        // one subgroup whose only condition is true scores [false, true], which is true.
        Iterable indexedGroups = CollectionsKt.withIndex(rule.getConditionGroups());
        ArrayList groupResults = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(indexedGroups, 10));
        Iterator it = indexedGroups.iterator();
        while (true) {
            if (!it.hasNext()) {
                // When all groups are scored, the rule's group combine mode gives the final
                // answer. This path is reached only with a non-empty list, because empty groups
                // returned true earlier.
                return evaluateCombine(rule.getGroupsCombineMode(), groupResults);
            }
            IndexedValue entry = (IndexedValue) it.next();
            int groupIndex = entry.getIndex();
            TaskRuleConditionGroup group = (TaskRuleConditionGroup) entry.getValue();
            String groupPath = "G" + groupIndex;
            RealmList conditions = group.getConditions();
            ArrayList conditionResults = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(conditions, 10));
            int conditionIndex = 0;
            for (Object item : conditions) {
                int nextConditionIndex = conditionIndex + 1;
                // An index goes negative only after about 2^31 items. At that point the Kotlin
                // helper throws instead of letting the count wrap.
                if (conditionIndex < 0) {
                    CollectionsKt.throwIndexOverflow();
                    throw null;
                }
                TaskRuleCondition condition = (TaskRuleCondition) item;
                conditionResults.add(Boolean.valueOf(matchesSkuCondition(condition, data)));
                conditionIndex = nextConditionIndex;
            }
            RealmList subgroups = group.getSubgroups();
            ArrayList subgroupResults = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(subgroups, 10));
            int subgroupIndex = 0;
            for (Object item : subgroups) {
                int nextSubgroupIndex = subgroupIndex + 1;
                if (subgroupIndex < 0) {
                    CollectionsKt.throwIndexOverflow();
                    throw null;
                }
                TaskRuleSubgroup subgroup = (TaskRuleSubgroup) item;
                String subPath = groupPath + ".S" + subgroupIndex;
                RealmList subConditions = subgroup.getConditions();
                ArrayList subConditionResults = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(subConditions, 10));
                int subConditionIndex = 0;
                for (Object subItem : subConditions) {
                    int nextSubConditionIndex = subConditionIndex + 1;
                    if (subConditionIndex < 0) {
                        CollectionsKt.throwIndexOverflow();
                        throw null;
                    }
                    TaskRuleCondition condition = (TaskRuleCondition) subItem;
                    subConditionResults.add(Boolean.valueOf(matchesSkuCondition(condition, data)));
                    subConditionIndex = nextSubConditionIndex;
                }
                RealmList nestedSubgroups = subgroup.getNestedSubgroups();
                ArrayList nestedResults = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(nestedSubgroups, 10));
                int nestedIndex = 0;
                for (Object nestedItem : nestedSubgroups) {
                    int nextNestedIndex = nestedIndex + 1;
                    if (nestedIndex < 0) {
                        CollectionsKt.throwIndexOverflow();
                        throw null;
                    }
                    TaskRuleNestedSubgroup nested = (TaskRuleNestedSubgroup) nestedItem;
                    new StringBuilder(subPath).append(".N").append(nestedIndex);
                    boolean nestedResult;
                    // A nested subgroup with no conditions counts as satisfied. The empty list is
                    // never given to evaluateCombine, which would score it false under any-of.
                    if (nested.getConditions().isEmpty()) {
                        nestedResult = true;
                    } else {
                        RealmList nestedConditions = nested.getConditions();
                        ArrayList nestedConditionResults = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(nestedConditions, 10));
                        int nestedConditionIndex = 0;
                        for (Object conditionItem : nestedConditions) {
                            int nextNestedConditionIndex = nestedConditionIndex + 1;
                            if (nestedConditionIndex < 0) {
                                CollectionsKt.throwIndexOverflow();
                                throw null;
                            }
                            TaskRuleCondition condition = (TaskRuleCondition) conditionItem;
                            nestedConditionResults.add(Boolean.valueOf(matchesSkuCondition(condition, data)));
                            nestedConditionIndex = nextNestedConditionIndex;
                        }
                        nestedResult = evaluateCombine(nested.getCombineMode(), nestedConditionResults);
                    }
                    nestedResults.add(Boolean.valueOf(nestedResult));
                    nestedIndex = nextNestedIndex;
                }
                // Condition results come first and nested results after. The order has no effect
                // on the all-of or any-of outcome.
                ArrayList subResults = (ArrayList) CollectionsKt.plus(subConditionResults, nestedResults);
                // A subgroup with neither conditions nor nested subgroups counts as true whatever
                // its combine mode. The same holds for an empty group two lines below.
                subgroupResults.add(Boolean.valueOf(subResults.isEmpty() ? true : evaluateCombine(subgroup.getCombineMode(), subResults)));
                subgroupIndex = nextSubgroupIndex;
            }
            ArrayList groupItemResults = (ArrayList) CollectionsKt.plus(conditionResults, subgroupResults);
            groupResults.add(Boolean.valueOf(groupItemResults.isEmpty() ? true : evaluateCombine(group.getCombineMode(), groupItemResults)));
        }
    }
    /**
     * parseYesNo is tried first, and its answer wins. Otherwise the trimmed text is read as a
     * number, and only a value above 0 is true. If parseYesNo returns null, " 2.5 " gives true and
     * "-1" gives false. Null, blank or non-numeric text returns null, which callers treat as
     * unknown.
     */
    public static Boolean parseBoolean(String text) {
        String trimmed;
        Boolean yesNoResult = ReportSyncService.parseYesNo(text);
        if (yesNoResult != null) {
            return yesNoResult;
        }
        if (text != null) {
            trimmed = StringsKt.trim((CharSequence) text).toString();
        } else {
            trimmed = null;
        }
        if (trimmed == null) {
            trimmed = "";
        }
        if (trimmed.length() != 0) {
            Number numberResult = StringsKt.toDoubleOrNull(trimmed);
            if (numberResult != null) {
                return Boolean.valueOf(numberResult.doubleValue() > 0.0d);
            }
        }
        return null;
    }
}
