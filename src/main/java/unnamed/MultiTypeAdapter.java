/*
 * Feeds a RecyclerView in one of three modes fixed at construction: contact cards from
 * RouteContact items, a route list mixing group headers with contract rows of seven day
 * checkboxes, or sync task rows with status text, title, icon and a status colour.
 * onCreateViewHolder inflates the layout for the mode, and in route mode for the item's type, and
 * checks that each required child exists. onBindViewHolder then casts the item at the position to
 * the mode's class and fills the holder built for it. All methods share the items list; in sync
 * mode submitList replaces its contents and redraws.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.fendavio.app.R;
import com.fendavio.app.tasks.TaskErrorCode;
import com.fendavio.app.tasks.TaskStatus;
import com.fendavio.infrastructure.webApi.model.RouteContact;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.mikepenz.iconics.IconicsDrawable;
import com.mikepenz.iconics.typeface.IIcon;
import com.mikepenz.iconics.typeface.library.community.material.CommunityMaterial;
import com.mikepenz.iconics.typeface.library.fontawesome.FontAwesome;
import com.mikepenz.iconics.typeface.library.googlematerial.GoogleMaterial;
import com.mikepenz.iconics.view.IconicsImageView;

import java.time.DayOfWeek;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.Set;

public final class MultiTypeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
	/**
	 * Mode switch read by every override: 0 means contacts, 1 means routes, and any other value
	 * means sync tasks. It is not the per-row type that getItemViewType returns.
	 */
	public final int viewType;
	/**
	 * Element class must match the mode: RouteContact for 0, RouteListItem (RouteHeader or
	 * RouteRow) for 1, SyncTask otherwise; a mismatch surfaces as ClassCastException while
	 * binding.
	 */
	public final List items;

	/**
	 * Sync-mode adapter that starts empty; its ArrayList is the one submitList clears and refills.
	 */
	public MultiTypeAdapter() {
		super();
		this.viewType = 2;
		this.items = new ArrayList();
	}

	/**
	 * The given list is kept by reference, not copied.
	 */
	public MultiTypeAdapter(int viewType, List items) {
		super();
		this.viewType = viewType;
		this.items = items;
	}

	/**
	 * The sync rows: the given tasks replace the shown ones and the list is drawn anew.
	 */
	public final void submitList(List list) {
		((ArrayList) this.items).clear();
		((ArrayList) this.items).addAll(list);
		// Redraws every row, since no per-item change is worked out. The casts above need items to
		// be an ArrayList, which the no-argument constructor supplies.
		notifyDataSetChanged();
	}

	@Override
	public final int getItemCount() {
		// Every mode counts the same list, so the count is its size.
		switch (this.viewType) {
			case 0:
				return this.items.size();
			case 1:
				return this.items.size();
			default:
				return ((ArrayList) this.items).size();
		}
	}

	@Override
	public int getItemViewType(int position) {
		// Only route mode tells rows apart, by the item's own getType; 0 is bound as a header and
		// 1 as a contract row. Other modes take the base value, and onCreateViewHolder ignores the
		// type there.
		switch (this.viewType) {
			case 1:
				RouteListItem listItem = (RouteListItem) this.items.get(position);
				return listItem.getType();
			default:
				return super.getItemViewType(position);
		}
	}

	@Override
	public final void onBindViewHolder(RecyclerView.ViewHolder holder, int itemPosition) {
		// The holder is cast to whatever class onCreateViewHolder built for this mode and type.
		switch (this.viewType) {
			case 1:
				RouteListItem routeItem = (RouteListItem) this.items.get(itemPosition);
				// Type 0 goes to the header branch and type 1 to the contract row; any other type
				// leaves the holder untouched.
				if (getItemViewType(itemPosition) != 0) {
					if (getItemViewType(itemPosition) == 1) {
						// Boxes are stored Monday to Sunday, so box i pairs with the i-th entry of
						// WeekDays.ordered, read through counter.
						MaterialCheckBox[] boxesArray = new MaterialCheckBox[7];
						((RouteRow) routeItem).getClass();
						RouteViewHolder viewHolder = (RouteViewHolder) holder;
						RouteRow row = (RouteRow) routeItem;
						// Label is the contract name, then dayCount and dayLimit: a contract named
						// Shop with 2 of 3 reads "Shop 2/3 ".
						viewHolder.binding.contract.setText(row.contract.getName() + " " + row.dayCount + "/" + row.dayLimit + " ");

						boxesArray[0] = viewHolder.binding.monday;
						boxesArray[1] = viewHolder.binding.tuesday;
						boxesArray[2] = viewHolder.binding.wednesday;
						boxesArray[3] = viewHolder.binding.thursday;
						boxesArray[4] = viewHolder.binding.friday;
						boxesArray[5] = viewHolder.binding.saturday;
						boxesArray[6] = viewHolder.binding.sunday;
						// The row's own set; it decides each box's state and is handed to each
						// box's listener below.
						Set selectedDays = ((RouteRow) routeItem).selectedDays;
						int index = 0;
						int counter = 0;
						// index and counter run from 0 to 6 in step.
						while (index < 7) {
							MaterialCheckBox box = boxesArray[index];
							box.getClass();
							DayOfWeek day = WeekDays.ordered.get(counter++);
							box.setChecked(selectedDays.contains(day));

							boolean belowLimit;
							boolean isSelected = selectedDays.contains(day);
							// belowLimit allows new picks while fewer days than dayLimit are
							// chosen: with limit 3 and 2 days chosen it is true; with 3 chosen it
							// is false and only checked boxes stay usable.
							if (selectedDays.size() < ((RouteRow) routeItem).dayLimit) {
								belowLimit = true;
							} else {
								belowLimit = false;
							}
							// A locked row disables all seven boxes, whatever is selected.
							if (((RouteRow) routeItem).locked) {
								box.setEnabled(false);
							} else if (!((RouteRow) routeItem).noAdjacentDays) {
								// Checked boxes stay enabled so they can be cleared; unchecked
								// ones only while below the limit.
								box.setEnabled(isSelected || belowLimit);
							} else {
								// Wrap-around neighbours are ignored: Sunday has no next day, Monday no previous one
								DayOfWeek nextDay = day.plus(1);
								if (nextDay == DayOfWeek.MONDAY) {
									nextDay = null;
								}
								DayOfWeek previousDay = day.minus(1);
								if (previousDay == DayOfWeek.SUNDAY) {
									previousDay = null;
								}

								// True when the day before or after is selected. Example: with
								// Tuesday chosen and room under the limit, Monday and Wednesday
								// are disabled while Thursday stays enabled; Sunday and Monday
								// never block each other.
								boolean neighbourSelected = !(!selectedDays.contains(nextDay) && !selectedDays.contains(previousDay));
								box.setEnabled(isSelected || (belowLimit && !neighbourSelected));
							}


							// A fresh listener is set on each bind, replacing the one left from
							// whatever row this recycled holder showed before.
							box.setOnClickListener(new DayToggleListener(viewHolder, selectedDays, day, box));
							index++;
						}
						break;
					} else {
						break;
					}
				} else {
					// Headers show only their group's name.
					RouteHeader header = (RouteHeader) routeItem;
					header.getClass();
					((RouteHeaderViewHolder) holder).binding.textView.setText(header.group.getName());
					break;
				}
			case 0:
				ContactViewHolder viewHolder = (ContactViewHolder) holder;
				// Contacts fill three text views with role, name and phone.
				RouteContact routeContact = (RouteContact) this.items.get(itemPosition);
				routeContact.getClass();
				MainBinding binding = viewHolder.binding;
				((TextView) binding.tertiary).setText(routeContact.getRole());
				((TextView) binding.primary).setText(routeContact.getName());
				((TextView) binding.secondary).setText(routeContact.getPhone());
				break;
			default:
				SyncViewHolder syncHolder = (SyncViewHolder) holder;
				SyncTask item = (SyncTask) ((ArrayList) this.items).get(itemPosition);
				item.getClass();
				SyncTaskType type = item.type;
				TextView textView = (TextView) syncHolder.binding.primary;
				ConstraintLayout root = (ConstraintLayout) syncHolder.binding.root;
				String statusString;
				// Status text priority: a String result wins, then the numeric error code, then
				// the localized status name.
				Object status = item.result;
				if (status instanceof String) {
					statusString = (String) status;
				} else {
					statusString = null;
				}
				if (statusString == null) {
					TaskErrorCode error = item.error;
					if (error != null) {
						// The error shows as its number, so a code of 7 is shown as "7".
						statusString = String.valueOf(error.toInt());
					} else {
						statusString = null;
					}

					if (statusString == null) {
						Context context = root.getContext();
						// A status code unknown to fromInt is shown as UNDEFINED instead of
						// failing.
						TaskStatus known = TaskStatus.fromInt(item.status.toInt());
						// The normalized ordinal picks the label: 1 ok, 2 pending, 3 warning, 4
						// error, 5 running, anything else undefined.
						int ordinal = (known == null ? TaskStatus.UNDEFINED : known).ordinal();
						statusString = context.getString(ordinal != 1
								? ordinal != 2
								? ordinal != 3
								? ordinal != 4
								? ordinal != 5 ? R.string.task_status_undefined : R.string.task_status_running
								: R.string.task_status_error : R.string.task_status_warning
								: R.string.task_status_pending : R.string.task_status_ok);
					}
				}
				textView.setText(statusString);
				int titleId;
				// Title follows the task type's ordinal; ordinal 0 and anything above 18 fall to
				// task_undefined.
				switch (type.ordinal()) {
					case 1:
						titleId = R.string.task_today_route;
						break;
					case 2:
						titleId = R.string.task_media_create;
						break;
					case 3:
						titleId = R.string.task_report_create;
						break;
					case 4:
						titleId = R.string.task_report_update;
						break;
					case 5:
						titleId = R.string.task_update_check;
						break;
					case 6:
						titleId = R.string.task_update_download;
						break;
					case 7:
						titleId = R.string.task_remote_command;
						break;
					case 8:
						titleId = R.string.task_time_receive;
						break;
					case 9:
						titleId = R.string.task_attachment;
						break;
					case 10:
						titleId = R.string.task_user_looks;
						break;
					case 11:
						titleId = R.string.task_user_planograms;
						break;
					case 12:
						titleId = R.string.task_declined_reports;
						break;
					case 13:
						titleId = R.string.get_payouts;
						break;
					case 14:
						titleId = R.string.task_revision_reports;
						break;
					case 15:
						titleId = R.string.task_course_download;
						break;
					case 16:
						titleId = R.string.task_remove_expired;
						break;
					case 17:
						titleId = R.string.task_today_em_route;
						break;
					case 18:
						titleId = R.string.task_mobile_models;
						break;
					default:
						titleId = R.string.task_undefined;
						break;
				}
				syncHolder.binding.tertiary.setText(root.getContext().getString(titleId));
				Context iconContext = root.getContext();
				IIcon glyph;
				// Only ordinals 1, 5, 8, 13, 15, 16, 17 and 18 have a glyph; the rest get null.
				switch (type.ordinal()) {
					case 1:
						glyph = GoogleMaterial.Icon.gmd_directions_run;
						break;
					case 5:
						glyph = GoogleMaterial.Icon.gmd_system_update;
						break;
					case 8:
						glyph = FontAwesome.Icon.faw_clock;
						break;
					case 13:
						glyph = CommunityMaterial.Icon.cmd_currency_rub;
						break;
					case 15:
						// The served community typeface (3.7.95.4, the one with cmd_google_maps in Icon)
						// has no book_education glyph; its school glyph stands for the courses.
						glyph = CommunityMaterial.Icon2.cmd_school;
						break;
					case 16:
						glyph = FontAwesome.Icon.faw_trash_alt;
						break;
					case 17:
						glyph = GoogleMaterial.Icon.gmd_location_searching;
						break;
					case 18:
						glyph = FontAwesome.Icon.faw_microchip;
						break;
					default:
						glyph = null;
						break;
				}
				IconicsDrawable icon = glyph != null ? new IconicsDrawable(Objects.requireNonNull(iconContext), glyph) : null;
				// A null drawable clears the icon, so a recycled holder does not keep an earlier
				// task's glyph.
				syncHolder.binding.secondary.setImageDrawable(icon);
				int colorRes;
				// Colour uses the raw status ordinal, not the normalized one: 1 gives the ok
				// colour, 2 and 5 the warning colour, 4 the error colour, and 0, 3 or any other
				// value brand_danger_light.
				switch (item.status.ordinal()) {
					case 1:
						colorRes = R.color.task_status_ok_color;
						break;
					case 2:
						colorRes = R.color.task_status_warning_color;
						break;
					case 4:
						colorRes = R.color.task_status_error_color;
						break;
					case 5:
						colorRes = R.color.task_status_warning_color;
						break;
					default:
						colorRes = R.color.brand_danger_light;
						break;
				}
				root.setBackgroundColor(root.getContext().getColor(colorRes));
				break;
		}
	}

	@Override
	public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int itemViewType) {
		// Builds the holder for the mode; in route mode itemViewType 0 gives a header and any
		// other value a contract row. Every branch returns or throws, so no case falls into the
		// next.
		switch (this.viewType) {
			case 0: {
				View contactView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.contact_holder, viewGroup, false);
				// missingId always names the child being checked, so the exception reports the
				// first absent one in the order avatar, name, phone, role. The avatar is checked
				// but not kept in the binding.
				int missingId = R.id.avatar;
				if ((IconicsImageView) ViewBindings.findChildViewById(contactView, R.id.avatar) != null) {
					missingId = R.id.name;
					TextView nameView = (TextView) ViewBindings.findChildViewById(contactView, R.id.name);
					if (nameView != null) {
						missingId = R.id.phone;
						TextView phoneView = (TextView) ViewBindings.findChildViewById(contactView, R.id.phone);
						if (phoneView != null) {
							missingId = R.id.role;
							TextView roleView = (TextView) ViewBindings.findChildViewById(contactView, R.id.role);
							if (roleView != null) {
								ConstraintLayout contactLayout = (ConstraintLayout) contactView;
								MainBinding contactBinding = new MainBinding(contactLayout, nameView, phoneView, roleView, 10);
								return new ContactViewHolder(contactBinding);
							}
						}
					}
				}
				// Reached only when a required child is absent; the exception names it.
				throw new NullPointerException("Missing required view with ID: ".concat(contactView.getResources().getResourceName(missingId)));
			}
			case 1:
				if (itemViewType == 0) {
					View headerView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.routes_header_item, viewGroup, false);
					TextView textView = (TextView) ViewBindings.findChildViewById(headerView, R.id.header);
					// The header layout needs only its header text view.
					if (textView != null) {
						LinearLayout linearLayout = (LinearLayout) headerView;
						ProgressDialogBinding bind = new ProgressDialogBinding(linearLayout, textView);
						return new RouteHeaderViewHolder(bind);
					}
					String resourceName = headerView.getResources().getResourceName(R.id.header);
					throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
				} else {
					View routeView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.route_item, viewGroup, false);
					// Contract rows need the label and all seven day boxes, checked in the order
					// contract, friday, monday, saturday, sunday, thursday, tuesday, wednesday;
					// the exception names the first one missing.
					TextView contractView = (TextView) ViewBindings.findChildViewById(routeView, R.id.contract);
					if (contractView != null) {
						MaterialCheckBox fridayBox = (MaterialCheckBox) ViewBindings.findChildViewById(routeView, R.id.friday);
						if (fridayBox != null) {
							MaterialCheckBox mondayBox = (MaterialCheckBox) ViewBindings.findChildViewById(routeView, R.id.monday);
							if (mondayBox != null) {
								MaterialCheckBox saturdayBox = (MaterialCheckBox) ViewBindings.findChildViewById(routeView, R.id.saturday);
								if (saturdayBox != null) {
									MaterialCheckBox sundayBox = (MaterialCheckBox) ViewBindings.findChildViewById(routeView, R.id.sunday);
									if (sundayBox != null) {
										MaterialCheckBox thursdayBox = (MaterialCheckBox) ViewBindings.findChildViewById(routeView, R.id.thursday);
										if (thursdayBox != null) {
											MaterialCheckBox tuesdayBox = (MaterialCheckBox) ViewBindings.findChildViewById(routeView, R.id.tuesday);
											if (tuesdayBox != null) {
												MaterialCheckBox wednesdayBox = (MaterialCheckBox) ViewBindings.findChildViewById(routeView, R.id.wednesday);
												if (wednesdayBox != null) {
													// The inflated root is cast to LinearLayout, so
													// route_item must have one at its root.
													LinearLayout routeLayout = (LinearLayout) routeView;
													RouteItemBinding routeBinding = new RouteItemBinding(routeLayout, contractView, fridayBox, mondayBox, saturdayBox, sundayBox, thursdayBox, tuesdayBox, wednesdayBox);
													return new RouteViewHolder(routeBinding);
												}
												String resourceName = routeView.getResources().getResourceName(R.id.wednesday);
												throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
											} else {
												String resourceName = routeView.getResources().getResourceName(R.id.tuesday);
												throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
											}
										} else {
											String resourceName = routeView.getResources().getResourceName(R.id.thursday);
											throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
										}
									} else {
										String resourceName = routeView.getResources().getResourceName(R.id.sunday);
										throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
									}
								} else {
									String resourceName = routeView.getResources().getResourceName(R.id.saturday);
									throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
								}
							} else {
								String resourceName = routeView.getResources().getResourceName(R.id.monday);
								throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
							}
						} else {
							String resourceName = routeView.getResources().getResourceName(R.id.friday);
							throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
						}
					} else {
						String resourceName = routeView.getResources().getResourceName(R.id.contract);
						throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
					}
				}
			default:
				// Sync rows need the icon, status and title views; if any is missing, the
				// exception names it.
				View syncView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.sync_item, viewGroup, false);
				ImageView imageView = (ImageView) ViewBindings.findChildViewById(syncView, R.id.imageView3);
				if (imageView != null) {
					TextView statusView = (TextView) ViewBindings.findChildViewById(syncView, R.id.status);
					if (statusView != null) {
						TextView titleView = (TextView) ViewBindings.findChildViewById(syncView, R.id.textView7);
						if (titleView != null) {
							// This root is also the view whose background colour onBindViewHolder
							// sets from the task status.
							ConstraintLayout constraintLayout = (ConstraintLayout) syncView;
							SyncItemBinding syncBinding = new SyncItemBinding(constraintLayout, imageView, statusView, titleView);
							return new SyncViewHolder(syncBinding);
						}
						String resourceName = syncView.getResources().getResourceName(R.id.textView7);
						throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
					}
					String resourceName = syncView.getResources().getResourceName(R.id.status);
					throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
				} else {
					String resourceName = syncView.getResources().getResourceName(R.id.imageView3);
					throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
				}
		}
	}
}
