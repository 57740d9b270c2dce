/*
 * Holds a fixed, in-memory catalogue of build plans and hands out filtered copies of it. The one
 * Plans object is made on the first getInstance call, and its constructor fills the shared list
 * once through createPlans. Later getInstance calls return that same object, so the catalogue is
 * built once and then only read. Callers ask getPlans for one difficulty value and get a fresh
 * ArrayList of the plans whose difficulty matches and whose isFree flag is true, in the order
 * createPlans added them. No code here adds to or removes from the catalogue after construction.
 */
package com.dalrizo.bricks.plan;

import java.util.ArrayList;

/**
 * Singleton holder of the catalogue: the constructor is private, so objects come only from
 * getInstance, and every caller of getPlans reads the same underlying list.
 */
public class Plans {
    /**
     * Null until the first getInstance call; after that it refers to the Plans object that call
     * created, and nothing in this class sets it again.
     */
    private static Plans instance;
    /**
     * Master catalogue in insertion order. createPlans fills it during construction, and getPlans
     * only iterates it, copying matching references into a new list, so callers never receive this
     * list itself.
     */
    private ArrayList<Plan> list = new ArrayList<Plan>();

    /**
     * Creates the instance on first use, so building every Plan object happens at the first call
     * and not when the class is loaded.
     */
    public static Plans getInstance() {
        // Only a call that finds instance still null constructs a Plans object; later calls skip
        // construction and reuse the already filled catalogue instead of rebuilding it.
        if(instance == null)
            instance = new Plans();
        // Returns the shared reference, so changes a caller makes to Plan objects through it are
        // seen by every other caller.
        return instance;
    }

    /**
     * Private so that getInstance is the only way to obtain an object; filling the list here means
     * any Plans a caller receives already holds the whole catalogue before getPlans can run.
     */
    private Plans() {
        createPlans();
    }

    /**
     * Scans the whole catalogue once and collects matches into a new ArrayList, so removing from
     * or adding to the result leaves the catalogue untouched, though the Plan objects inside are
     * the same shared references. A difficulty with no match, such as 0 or 4 against the values
     * used in createPlans, gives an empty list, never null. Cost grows linearly with the catalogue
     * size on every call, since nothing is cached.
     */
    public ArrayList<Plan> getPlans(int difficulty) {
        // This local list shadows the field of the same name, which is why the loop below must say
        // this.list; without the this prefix the loop would walk the new empty list and every call
        // would return nothing.
        ArrayList<Plan> list = new ArrayList<Plan>();
        for(Plan plan : this.list) {
            // Both tests must hold: an exact int match on difficulty and isFree true. Worked
            // example: if Plan stores its first constructor argument as isFree and its sixth as
            // difficulty, getPlans(2) walks all 98 entries, keeps the six created with true and 2
            // (Giraffe, Beach house 2, Off-road SUV, boxrobot, Paramedic unit and one more), and
            // skips the 42 entries created with false and 2.
            if(plan.difficulty == difficulty && plan.isFree)
                list.add(plan);
        }
        // Result order follows insertion order in createPlans, since an ArrayList is iterated by
        // index and matches are appended in the order they are met.
        return list;
    }

    /**
     * Adds 98 entries in one pass and is called only from the constructor, so it runs once per
     * Plans object. Every call passes, in order, a boolean, a display name, two file names sharing
     * a base name (ending .ldr and .png), a ModelType, an int that is 1, 2 or 3 throughout, a
     * second int, a page address string and two credit strings. Entries are grouped by the boolean
     * and then by the 1, 2 or 3 value, and that grouping is what fixes the order of getPlans
     * results.
     */
    private void createPlans() {
        // First of eighteen entries that pass true as the first argument; they come six each for
        // the values 1, 2 and 3. If that argument becomes isFree, these eighteen are the only
        // entries getPlans can ever return, so getPlans(1), getPlans(2) and getPlans(3) each yield
        // six plans.
        list.add(new Plan(true, "Minicar", "minicar.ldr", "minicar.png", ModelType.CAR, 1, 60,"https://bricksafe.com/pages/crafter1/Alternate%20build/31000/minicar", "crafter1", "Avery Stone"));
        list.add(new Plan(true, "Lowrod", "lowrod.ldr", "lowrod.png",ModelType.CAR, 1,43,"https://rebrickable.com/mocs/MOC-3849/crafter1/31027-lowrod/", "crafter1", "Avery Stone"));
        list.add(new Plan(true, "dustycrophopper", "dustycrophopper.ldr", "dustycrophopper.png",ModelType.PLANE, 1,36,"https://rebrickable.com/mocs/MOC-6238/crafter2/dusty-crophopper/", "crafter2", "Jordan Vale"));
        list.add(new Plan(true, "Mehari", "mehari.ldr", "mehari.png",ModelType.CAR, 1,26,"https://bricksafe.com/pages/crafter3/cars/mehari", "crafter3", "Casey Reed"));
        list.add(new Plan(true, "Blue Spaceship", "bluespaceship.ldr", "bluespaceship.png",ModelType.PLANE, 1,66,"https://rebrickable.com/mocs/MOC-7665/crafter2/blue-spaceship/", "crafter2", "Jordan Vale"));
        list.add(new Plan(true, "Minifighter", "minifighter.ldr", "minifighter.png",ModelType.PLANE, 1,43,"https://bricksafe.com/pages/crafter1/Alternate%20build/75033/mini_fighter_2", "crafter1", "Avery Stone"));
        // Start of the six true entries that pass 2 as the sixth argument; this entry is the first
        // element of the getPlans(2) result when that argument is the difficulty.
        list.add(new Plan(true, "Dodge challenger", "dodge.ldr", "dodge.png",ModelType.CAR, 2,158,"https://rebrickable.com/mocs/MOC-9736/crafter4/75877-specialized-dodge-challenger/", "crafter4", "Morgan Hale"));
        // First BUILDING entry; only CAR, PLANE and BUILDING appear in this catalogue, and
        // getPlans ignores model type, so buildings and vehicles are returned together for a
        // difficulty.
        list.add(new Plan(true, "Giraffe", "giraffe.ldr", "giraffe.png",ModelType.BUILDING, 2,54,"https://rebrickable.com/mocs/MOC-14887/crafter2/31014-giraffe-mech/", "crafter2", "Jordan Vale"));
        list.add(new Plan(true, "Beach house 2", "beachhouse2.ldr", "beachhouse2.png",ModelType.BUILDING, 2,240,"https://rebrickable.com/mocs/MOC-11035/crafter4/31063-modern-beach-house/", "crafter4", "Morgan Hale"));
        list.add(new Plan(true, "Off-road SUV", "offroadsuv.ldr", "offroadsuv.png",ModelType.CAR, 2,144,"https://bricksafe.com/pages/crafter5/off-road-suv", "crafter5", "Riley Brooks"));
        list.add(new Plan(true, "boxrobot", "boxrobot.ldr", "boxrobot.png",ModelType.CAR, 2,45,"https://rebrickable.com/mocs/MOC-10844/crafter4/31055-boxbot/", "crafter4", "Morgan Hale"));
        list.add(new Plan(true, "Paramedic unit", "paramedicunit.ldr", "paramedicunit.png",ModelType.BUILDING, 2,303,"https://rebrickable.com/mocs/MOC-15225/crafter6/6364-paramedic-unit-reloaded", "crafter6", ""));
        // Start of the six true entries that pass 3 as the sixth argument; they end the true
        // group, so they follow the difficulty 1 and 2 free entries in the master list.
        list.add(new Plan(true, "Mini cooper", "minicooper.ldr", "minicooper.png",ModelType.CAR, 3,151,"https://rebrickable.com/mocs/MOC-10403/crafter7/mini-cooper/", "crafter7", "Taylor Finch"));
        list.add(new Plan(true, "roadcleaner", "roadcleaner.ldr", "roadcleaner.png",ModelType.CAR, 3,275,"https://rebrickable.com/mocs/MOC-13310/crafter2/roadsweeperfunctional/", "crafter2", "Jordan Vale"));
        list.add(new Plan(true, "Hoonicorn", "hoonicorn.ldr", "hoonicorn.png",ModelType.CAR, 3,157,"https://rebrickable.com/mocs/MOC-8712/crafter8/speed-champs-hoonicorn-mustang/", "crafter8", "Quinn Harper"));
        list.add(new Plan(true, "VW Camper", "camper.ldr", "camper.png",ModelType.CAR, 3,252,"https://rebrickable.com/mocs/MOC-10612/crafter7/vw-camper-v2/", "crafter7", "Taylor Finch"));
        list.add(new Plan(true, "Interceptor", "interceptor.ldr", "interceptor.png",ModelType.PLANE, 3,254,"https://rebrickable.com/mocs/MOC-12354/crafter1/75150-ilism-interceptor/", "crafter1", "Avery Stone"));
        // Last entry passing true; every entry added after it passes false, so inserting a new
        // true entry below this point changes nothing about grouping but still places it after
        // these in getPlans results.
        list.add(new Plan(true, "Hotrod", "hotrod.ldr", "hotrod.png",ModelType.CAR, 3,211,"https://rebrickable.com/mocs/MOC-8100/crafter4/31046-hot-rod/", "crafter4", "Morgan Hale"));
        // From here every entry passes false first: 21 entries with sixth argument 1, then 42 with
        // 2, then 17 with 3. They are still stored in list and count toward its size, but the
        // isFree test in getPlans rejects them if the flag comes from this argument.
        list.add(new Plan(false, "Big Rig", "bigrig.ldr", "bigrig.png", ModelType.CAR,1, 57, "https://rebrickable.com/mocs/MOC-4149/crafter9/31041-big-rig/", "crafter9", "Drew Lane"));
        list.add(new Plan(false, "Dump Truck", "dumptruck.ldr", "dumptruck.png", ModelType.CAR, 1,33, "https://rebrickable.com/mocs/MOC-1213/crafter10/trucky/", "crafter10", ""));
        list.add(new Plan(false, "Formula 1", "formula1.ldr", "formula1.png", ModelType.CAR,1, 31, "https://rebrickable.com/mocs/MOC-11290/crafter1/30475-formula-1/", "crafter1", "Avery Stone"));
        list.add(new Plan(false, "Tow Truck", "towtruck.ldr", "towtruck.png", ModelType.CAR,1, 58, "https://rebrickable.com/mocs/MOC-7659/crafter4/6910-tow-truck/", "crafter4", "Morgan Hale"));
        list.add(new Plan(false, "Spacefightershuttle", "spacefightershuttle.ldr", "spacefightershuttle.png", ModelType.PLANE,1, 37, "https://bricksafe.com/pages/crafter11/space-fightershuttle", "crafter11", ""));
        list.add(new Plan(false, "Tiny Oldsmobile", "tinyoldsmobile.ldr", "tinyoldsmobile.png", ModelType.CAR, 1,67, "https://rebrickable.com/mocs/MOC-7807/crafter12/31060-custom-car-2/", "crafter12", ""));
        list.add(new Plan(false, "Tetrafighter", "tetrafighter.ldr", "tetrafighter.png", ModelType.PLANE,1, 59, "https://rebrickable.com/mocs/MOC-10189/crafter1/30278-tetra-fighter/", "crafter1", "Avery Stone"));
        // The last two string arguments here are equal, unlike most entries; the constructor
        // receives them exactly as written.
        list.add(new Plan(false, "F1car", "f1car.ldr", "f1car.png",ModelType.CAR, 1,45, "https://rebrickable.com/mocs/MOC-2068/crafter9/31000-f1-car/", "crafter9", "crafter9"));
        list.add(new Plan(false, "Dunebuggy", "dunebuggy.ldr", "dunebuggy.png",ModelType.CAR, 1,57, "https://bricksafe.com/pages/crafter4/31040-dune-buggy", "crafter4", "Morgan Hale"));
        list.add(new Plan(false, "Firehouse", "firehouse.ldr", "firehouse.png",ModelType.BUILDING, 1,95, "https://rebrickable.com/mocs/MOC-13784/crafter13/6382-firemans-lofty-house/", "crafter13", "Robin Ash"));
        list.add(new Plan(false, "C1 Freighter", "c1freighter.ldr", "c1freighter.png",ModelType.PLANE,1, 74, "https://rebrickable.com/mocs/MOC-9981/crafter1/75030-c1-freighter/", "crafter1", "Avery Stone"));
        list.add(new Plan(false, "Firetruck", "firetruck.ldr", "firetruck.png",ModelType.CAR, 1,33, "https://rebrickable.com/mocs/MOC-13784/crafter13/6382-firemans-lofty-house/", "crafter13", "Robin Ash"));
        list.add(new Plan(false, "Gamma Fighter", "gammafighter.ldr", "gammafighter.png",ModelType.PLANE,1, 54, "https://rebrickable.com/mocs/MOC-3902/crafter1/30240-gamma-figther/", "crafter1", "Avery Stone"));
        list.add(new Plan(false, "Dragster", "dragster.ldr", "dragster.png",ModelType.CAR, 1,48, "https://bricksafe.com/pages/crafter1/Alternate%20build/30183/dragster", "crafter1", "Avery Stone"));
        list.add(new Plan(false, "Police hovercraft", "policehovercraft.ldr", "policehovercraft.png", ModelType.CAR,1, 41, "https://bricksafe.com/pages/crafter14/30359-police-hovercraft", "crafter14", ""));
        list.add(new Plan(false, "Small tractor with mower crane", "smalltractor.ldr", "smalltractor.png",ModelType.CAR, 1,49, "https://rebrickable.com/mocs/MOC-3073/crafter1/31014-small-tractor-with-mower-crane/", "crafter1", "Avery Stone"));
        list.add(new Plan(false, "Roadster", "roadster.ldr", "roadster.png",ModelType.CAR, 1,45, "https://rebrickable.com/mocs/MOC-4009/crafter1/30183-roadster/", "crafter1", "Avery Stone"));
        list.add(new Plan(false, "Fatback interceptor", "fatback.ldr", "fatback.png",ModelType.PLANE,1, 58, "https://rebrickable.com/mocs/MOC-12664/crafter1/30272-fatback-interceptor/", "crafter1", "Avery Stone"));
        list.add(new Plan(false, "Blue Racer", "blueracer.ldr", "blueracer.png",ModelType.CAR, 1,49, "https://rebrickable.com/mocs/MOC-2444/crafter15/31027-le-mans-style-race-car", "crafter15", ""));
        list.add(new Plan(false, "Hunter", "hunter.ldr", "hunter.png",ModelType.PLANE, 1,33, "https://rebrickable.com/mocs/MOC-5178/crafter1/911609-as-hunter/", "crafter1", "Avery Stone"));
        list.add(new Plan(false, "Red cross jet", "redcrossjet.ldr", "redcrossjet.png",ModelType.PLANE, 1,48, "https://rebrickable.com/mocs/MOC-13874/crafter13/6691-red-cross-jet-boat/", "crafter13", "Robin Ash"));
        // Start of the 42 false entries passing 2 as the sixth argument; the block runs without
        // interruption until the 3 group begins.
        list.add(new Plan(false, "Mercedes Sprinter", "sprinter.ldr", "sprinter.png",ModelType.CAR, 2,205, "https://rebrickable.com/mocs/MOC-13213/crafter16/mercedes-sprinter-van-double-sliding-doors/", "crafter16", ""));
        list.add(new Plan(false, "Hovercar", "hovercar.ldr", "hovercar.png",ModelType.CAR, 2,117, "https://rebrickable.com/mocs/MOC-13560/crafter17/31003-alt-sci-fi-limo/", "crafter17", ""));
        list.add(new Plan(false, "Beach Buggy", "beachbuggy.ldr", "beachbuggy.png",ModelType.CAR, 2,162, "https://rebrickable.com/mocs/MOC-6796/crafter18/lego-set-6913-alternate-beach-buggy/", "crafter18", "Skyler Wood"));
        list.add(new Plan(false, "Imperial Shuttle", "imperialshuttle.ldr", "imperialshuttle.png",ModelType.PLANE, 2, 57, "https://bricksafe.com/pages/crafter19/30246-1", "crafter19", ""));
        list.add(new Plan(false, "Truck with hovercraft", "truckhovercraft.ldr", "truckhovercraft.png",ModelType.CAR, 2,120, "https://bricksafe.com/pages/crafter12/31043-flatbed-truck-whovercraft-2", "crafter12", ""));
        list.add(new Plan(false, "Lamborghini", "lamborghini.ldr", "lamborghini.png",ModelType.CAR, 2,168, "https://bricksafe.com/pages/crafter4/6743-lamborghini", "crafter4", "Morgan Hale"));
        list.add(new Plan(false, "Mobile home", "mobilehome.ldr", "mobilehome.png",ModelType.BUILDING, 2,214, "https://rebrickable.com/mocs/MOC-10888/crafter20/mobil-home-2/", "crafter20", ""));
        list.add(new Plan(false, "Hummer", "hummer.ldr", "hummer.png",ModelType.CAR, 2,139, "https://bricksafe.com/pages/crafter4/31033-hummer", "crafter4", "Morgan Hale"));
        list.add(new Plan(false, "Tank", "tank.ldr", "tank.png",ModelType.CAR, 2,124, "https://bricksafe.com/pages/crafter12/31060-custom-tank", "crafter12", ""));
        list.add(new Plan(false, "Police Van", "policevan.ldr", "policevan.png",ModelType.CAR, 2,78, "https://bricksafe.com/pages/crafter21/projects/small-police-van", "crafter21", ""));
        list.add(new Plan(false, "Mustang Plane", "pmustang.ldr", "pmustang.png", ModelType.PLANE,2,113, "https://rebrickable.com/mocs/MOC-11625/crafter22/7292-mustang/", "crafter22", ""));
        list.add(new Plan(false, "Small cooper", "smallcooper.ldr", "smallcooper.png",ModelType.CAR, 2,122, "https://bricksafe.com/pages/crafter3/cars/minimorris", "crafter3", "Casey Reed"));
        list.add(new Plan(false, "Cyber police bike", "cyberpolicebike.ldr", "cyberpolicebike.png",ModelType.CAR, 2, 59, "https://bricksafe.com/pages/crafter23/LDD/Cyberpolice/CyberpoliceF/Bike", "crafter23", "Kai Rowan"));
        list.add(new Plan(false, "Buggy", "buggy.ldr", "buggy.png",ModelType.CAR, 2,64, "https://bricksafe.com/pages/crafter24/lego-worlds/buggy", "crafter24", ""));
        list.add(new Plan(false, "Tianbus", "tianbus.ldr", "tianbus.png",ModelType.CAR, 2,75, "https://bricksafe.com/pages/crafter25/moc", "crafter25", ""));
        list.add(new Plan(false, "Kenworth", "kenworth.ldr", "kenworth.png",ModelType.CAR, 2,178, "https://rebrickable.com/mocs/MOC-7044/crafter8/modern-american-truck-day-cab/", "crafter8", "Quinn Harper"));
        list.add(new Plan(false, "Black van", "blackvan.ldr", "blackvan.png",ModelType.CAR, 2,166, "https://rebrickable.com/mocs/MOC-3257/crafter1/black-van/", "crafter1", "Avery Stone"));
        list.add(new Plan(false, "90scar", "90scar.ldr", "90scar.png",ModelType.CAR, 2,57, "https://rebrickable.com/mocs/MOC-3455/crafter1/90s-style-red-car/", "crafter1", "Avery Stone"));
        list.add(new Plan(false, "smallhotrod", "smallhotrod.ldr", "smallhotrod.png",ModelType.CAR, 2,77, "https://rebrickable.com/mocs/MOC-5112/crafter1/hotrod/", "crafter1", "Avery Stone"));
        list.add(new Plan(false, "d9bulldozer", "d9bulldozer.ldr", "d9bulldozer.png",ModelType.CAR, 2,66, "https://rebrickable.com/mocs/MOC-13489/crafter2/d-9-bulldozer/", "crafter2", "Jordan Vale"));
        list.add(new Plan(false, "Carrier Aircraft", "carrieraircraft.ldr", "carrieraircraft.png", ModelType.PLANE,2,104, "https://rebrickable.com/mocs/MOC-7030/crafter12/31060-carrier-aircraft-with-folding-wings/", "crafter12", ""));
        list.add(new Plan(false, "tinyfiretruck", "tinyfiretruck.ldr", "tinyfiretruck.png", ModelType.CAR,2,118, "https://rebrickable.com/mocs/MOC-15040/crafter4/fire-truck/", "crafter4", "Morgan Hale"));
        list.add(new Plan(false, "orange roadster", "orangeroadster.ldr", "orangeroadster.png",ModelType.CAR, 2,108, "https://rebrickable.com/mocs/MOC-8837/crafter18/lego-set-31017-alternate-roadster/", "crafter18", "Skyler Wood"));
        list.add(new Plan(false, "crocodile", "crocodile.ldr", "crocodile.png",ModelType.CAR, 2,64, "https://rebrickable.com/mocs/MOC-0661/crafter26/crocodile/", "crafter26", ""));
        list.add(new Plan(false, "Beach house", "beachhouse.ldr", "beachhouse.png",ModelType.BUILDING,2,291, "https://rebrickable.com/mocs/MOC-3158/crafter9/31035-arches-at-the-beach/", "crafter9", "Drew Lane"));
        list.add(new Plan(false, "Chinese Fruit Shop", "chineseshop.ldr", "chineseshop.png",ModelType.BUILDING,2,201, "https://bricksafe.com/pages/crafter9/31035%20Beach%20Hut%20alternatives/31035%20Chinese%20Fruit%20Shop", "crafter9", "Drew Lane"));
        list.add(new Plan(false, "walle", "walle.ldr", "walle.png",ModelType.CAR, 2,57, "https://rebrickable.com/mocs/MOC-13834/crafter1/31041ame-robot/", "crafter1", "Avery Stone"));
        list.add(new Plan(false, "quickfiretruck", "quickfiretruck.ldr", "quickfiretruck.png",ModelType.CAR, 2,91, "https://rebrickable.com/mocs/MOC-7632/crafter2/quick-fire-truck/", "crafter2", "Jordan Vale"));
        list.add(new Plan(false, "Fighter plane", "fighterplane.ldr", "fighterplane.png",ModelType.PLANE, 2,73, "https://rebrickable.com/mocs/MOC-10121/crafter27/fighter-plane", "crafter27", ""));
        list.add(new Plan(false, "Biplane", "biplane.ldr", "biplane.png",ModelType.PLANE, 2,204, "https://rebrickable.com/mocs/MOC-9791/crafter28/31052-biplane/", "crafter28", ""));
        list.add(new Plan(false, "Nabla fighter", "nablafighter.ldr", "nablafighter.png",ModelType.PLANE,2,59, "https://rebrickable.com/mocs/MOC-15201/crafter1/75162-nabla-fighter/", "crafter1", "Avery Stone"));
        list.add(new Plan(false, "Trident fighter", "tridentfighter.ldr", "tridentfighter.png",ModelType.PLANE, 2,50, "https://rebrickable.com/mocs/MOC-13153/crafter1/30496-trident-fighter/", "crafter1", "Avery Stone"));
        list.add(new Plan(false, "Cargo Copter", "cargocopter.ldr", "cargocopter.png",ModelType.PLANE, 2,93, "https://rebrickable.com/mocs/MOC-10994/crafter2/1355-cargo-helicopter/", "crafter2", "Jordan Vale"));
        list.add(new Plan(false, "Gunship", "gunship.ldr", "gunship.png",ModelType.PLANE, 2,67, "https://rebrickable.com/mocs/MOC-8398/crafter1/75129-gunship/", "crafter1", "Avery Stone"));
        list.add(new Plan(false, "Moke", "moke.ldr", "moke.png",ModelType.CAR, 2,96, "https://rebrickable.com/mocs/MOC-6516/crafter3/mini-moke/", "crafter3", "Casey Reed"));
        list.add(new Plan(false, "Spitfire", "spitfire.ldr", "spitfire.png",ModelType.PLANE, 2,96, "https://rebrickable.com/mocs/MOC-10959/crafter2/1355-spitfire/", "crafter2", "Jordan Vale"));
        list.add(new Plan(false, "Dropship", "dropship.ldr", "dropship.png",ModelType.PLANE, 2,62, "https://rebrickable.com/mocs/MOC-14090/crafter2/31013-dropship/", "crafter2", "Jordan Vale"));
        list.add(new Plan(false, "Supermarket", "supermarket.ldr", "supermarket.png", ModelType.BUILDING,2,229, "https://rebrickable.com/mocs/MOC-7702/crafter29/heartlake-supermarket-alternate-build/", "crafter29", ""));
        list.add(new Plan(false, "UWing 2", "uwing2.ldr", "uwing2.png", ModelType.PLANE,2,28, "https://rebrickable.com/mocs/MOC-13717/crafter2/nano-u-wing/", "crafter2", "Jordan Vale"));
        list.add(new Plan(false, "Lildipper", "lildipper.ldr", "lildipper.png", ModelType.PLANE,2,144, "https://rebrickable.com/mocs/MOC-6552/crafter2/lil-dipper/", "crafter2", "Jordan Vale"));
        list.add(new Plan(false, "Stilt house", "stilthouse.ldr", "stilthouse.png", ModelType.BUILDING,2,253, "https://rebrickable.com/mocs/MOC-2053/crafter9/5766-stilt-house/", "crafter9", "Drew Lane"));
        list.add(new Plan(false, "Countryman", "countryman.ldr", "countryman.png",ModelType.CAR, 2,107, "https://bricksafe.com/pages/crafter5/mini-countryman", "crafter5", "Riley Brooks"));
        // Start of the 17 false entries passing 3 as the sixth argument; these carry the largest
        // second-int values in the catalogue, up to 460 here.
        list.add(new Plan(false, "Peterbilt", "peterbilt.ldr", "peterbilt.png",ModelType.CAR, 3,460, "https://rebrickable.com/mocs/MOC-7046/crafter8/80s-peterbilt/", "crafter8", "Quinn Harper"));
        list.add(new Plan(false, "Yanos Speeder", "yanosspeeder.ldr", "yanosspeeder.png",ModelType.CAR, 3,127, "https://rebrickable.com/mocs/MOC-10203/crafter1/75910-yanos-speeder/", "crafter1", "Avery Stone"));
        list.add(new Plan(false, "Jeep", "jeep.ldr", "jeep.png",ModelType.CAR, 3,317, "https://rebrickable.com/mocs/MOC-10021/crafter7/willys-jeep-with-detachable-roof/", "crafter7", "Taylor Finch"));
        list.add(new Plan(false, "London taxi", "taxi.ldr", "taxi.png",ModelType.CAR, 3,136, "https://rebrickable.com/mocs/MOC-10402/crafter7/tfl-classic-london-cab-taxi/", "crafter7", "Taylor Finch"));
        list.add(new Plan(false, "Microlight", "microlight.ldr", "microlight.png",ModelType.PLANE, 3,125, "https://rebrickable.com/mocs/MOC-7801/crafter30/micolight-aircraft/", "crafter30", ""));
        list.add(new Plan(false, "Audi A8", "audia8.ldr", "audia8.png",ModelType.CAR, 3,155, "https://rebrickable.com/mocs/MOC-11558/crafter4/75870-audi-r8/", "crafter4", "Morgan Hale"));
        list.add(new Plan(false, "Mountain hut", "mountainhut.ldr", "mountainhut.png",ModelType.BUILDING,3,423, "https://rebrickable.com/mocs/MOC-2255/crafter9/31025-mountainside-hut/", "crafter9", "Drew Lane"));
        list.add(new Plan(false, "Woodie", "woodie.ldr", "woodie.png",ModelType.CAR, 3,276, "https://rebrickable.com/mocs/MOC-5524/crafter3/woodie-furd-forf/", "crafter3", "Casey Reed"));
        list.add(new Plan(false, "Raptor", "raptor.ldr", "raptor.png", ModelType.PLANE,3,377, "https://rebrickable.com/mocs/MOC-6830/crafter31/raptor-planetary-superiority-fighter/", "crafter31", ""));
        list.add(new Plan(false, "Frigate", "frigate.ldr", "frigate.png",ModelType.PLANE, 3,245, "https://bricksafe.com/pages/crafter1/spaceships/frigate", "crafter1", "Avery Stone"));
        list.add(new Plan(false, "Space freighter", "spacefreighter.ldr", "spacefreighter.png", ModelType.PLANE,3,347, "https://rebrickable.com/mocs/MOC-6216/crafter32/space-freighter/", "crafter32", ""));
        list.add(new Plan(false, "Renault4", "renault4.ldr", "renault4.png",ModelType.CAR, 3,258, "https://rebrickable.com/mocs/MOC-5528/crafter3/renault-r4-rally/", "crafter3", "Casey Reed"));
        list.add(new Plan(false, "Ford Mustang", "mustang.ldr", "mustang.png",ModelType.CAR, 3,228, "https://rebrickable.com/mocs/MOC-10359/crafter4/7-wide-ford-mustang/", "crafter4", "Morgan Hale"));
        list.add(new Plan(false, "Space bike", "spacebike.ldr", "spacebike.png", ModelType.PLANE,3,53, "https://rebrickable.com/mocs/MOC-5134/crafter32/space-bike/", "crafter32", ""));
        list.add(new Plan(false, "Windmill", "windmill.ldr", "windmill.png",ModelType.BUILDING, 3,451, "https://rebrickable.com/mocs/MOC-11684/crafter2/31025-windmill-and-bakery/", "crafter2", "Jordan Vale"));
        list.add(new Plan(false, "Ford Fiesta", "fordfiesta.ldr", "fordfiesta.png",ModelType.CAR, 3,149, "https://rebrickable.com/mocs/MOC-11628/crafter4/75870-ford-fiesta-rally-car/", "crafter4", "Morgan Hale"));
        // Final entry, after which list holds 98 elements. Adding a plan means one more add call
        // in this method, and where it is placed decides where it appears among the matches
        // getPlans returns.
        list.add(new Plan(false, "Railroad tower", "railroadtower.ldr", "railroadtower.png",ModelType.BUILDING, 3,371, "https://rebrickable.com/mocs/MOC-4307/crafter1/31036-railroad-tower/", "crafter1", "Avery Stone"));
    }
}
